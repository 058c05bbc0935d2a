/*
 * Test stand-in for the ticket web service's logic (not the real service): the catalogue from
 * stubs/catalog.json, the sessions that "starter" hands out, seat holds and sales, members, their
 * credit and transactions. Every answer is computed from these and the request; only the actions
 * the app's com.dormedex.client.request classes call exist.
 */
package com.dormedex.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class TicketService {

	static final String WS_HOST = "ws.tickets.example";
	static final String IMG = "http://img.tickets.example/";
	static final Locale TR = new Locale("tr", "TR");

	// The catalogue; field names are the keys of catalog.json.
	static class City { int id; String name; }
	static class Code { int id; String name; }
	static class Home { String type, categoryId, title; }
	static class Event { int id; String title, orjTitle, language, category, slogan; String[] lists, description; int[] related; }
	static class Place { int id, city; String title, adress, phone, kiosk; double lat, lon; }
	static class Showtime { int id, event, place, sectionId, server; String date, time, section, layout; boolean night; }
	static class Discount { int discountId, price; String title; }
	static class Category { String title, background, text; int service; Discount[] prices; }
	static class Label { String title, text, background; int x, y; }
	static class Row { String row, cat; int y, from, count; }
	static class Level { String id, title, cat; int capacity, sold; }
	static class Side { String id, title; Level[] levels; }
	static class Layout { boolean numbered; Label[] labels; Row[] rows; int[][] groups; int[] sold; Side[] sides; }
	static class Group { int groupid; String title; }
	static class Bought { int showtime; int[] seats; String payment, date; }
	static class Member { String email, password, name, surname, mobile; int city; LinkedHashMap<String, Integer> credits = new LinkedHashMap<>(); Bought[] transactions; }
	static class Share { String id, email; int[] seats; }
	static class Catalog { City[] cities; Code[] mobileCodes; Home[] home; Event[] events; Place[] places; Showtime[] showtimes;
		LinkedHashMap<String, Category> priceCategories; LinkedHashMap<String, Layout> layouts; Group[] creditGroups; int mobileGroup; Member[] members; Share[] shares; }

	/** A seat of a layout; an unnumbered level's places are seats too (id = level id * 1000 + n). */
	static class Seat { int id, x, y; String row, number, line, label, cat; int[] group; }
	static class Session { Member member; Showtime show; LinkedHashMap<Integer, Discount> held = new LinkedHashMap<>(); }
	static class TxSeat { Seat seat; Discount discount; int service; String refundTime; }
	static class Tx { int id; Member owner; Showtime show; String payment, date, refundTime; List<TxSeat> seats = new ArrayList<>(); }

	private final Catalog cat;
	private final Map<String, LinkedHashMap<Integer, Seat>> seatsOf = new HashMap<>();
	private final Map<String, Member> members = new LinkedHashMap<>();
	private final Map<String, Session> sessions = new HashMap<>();
	private final Map<String, Session> holds = new HashMap<>(); // "showtime:seat" -> holder
	private final Set<String> sold = new HashSet<>();
	private final List<Tx> txs = new ArrayList<>();
	private boolean paid = false;

	TicketService(Path catalog) throws IOException {
		try (Reader r = Files.newBufferedReader(catalog, StandardCharsets.UTF_8)) {
			cat = new Gson().fromJson(r, Catalog.class);
		}
		for (Map.Entry<String, Layout> e : cat.layouts.entrySet())
			seatsOf.put(e.getKey(), buildSeats(e.getValue()));
		for (Showtime sh : cat.showtimes) {
			Layout l = cat.layouts.get(sh.layout);
			if (l.numbered)
				for (int id : l.sold)
					sold.add(key(sh, id));
			else
				for (Side side : l.sides)
					for (Level lv : side.levels)
						for (int n = 1; n <= lv.sold; n++)
							sold.add(key(sh, Integer.parseInt(lv.id) * 1000 + n));
		}
		for (Member m : cat.members) {
			members.put(m.email, m);
			for (Bought b : m.transactions) {
				Session s = new Session();
				s.member = m;
				s.show = showtime(b.showtime);
				for (int id : b.seats)
					s.held.put(id, category(seatsOf.get(s.show.layout).get(id)).prices[0]);
				record(s, b.payment, b.date);
			}
		}
	}

	synchronized void setPaid(boolean paid) {
		this.paid = paid;
	}

	private LinkedHashMap<Integer, Seat> buildSeats(Layout l) {
		LinkedHashMap<Integer, Seat> seats = new LinkedHashMap<>();
		if (l.numbered) {
			for (Row r : l.rows)
				for (int i = 0; i < r.count; i++) {
					Seat s = new Seat();
					s.id = r.from + i;
					s.x = i + 1;
					s.y = r.y;
					s.row = r.row;
					s.number = String.valueOf(i + 1);
					s.line = r.row + " Sırası";
					s.label = "Koltuk " + s.number;
					s.cat = r.cat;
					seats.put(s.id, s);
				}
			for (int[] g : l.groups)
				for (int id : g)
					seats.get(id).group = g;
		} else {
			for (Side side : l.sides)
				for (Level lv : side.levels)
					for (int n = 1; n <= lv.capacity; n++) {
						Seat s = new Seat();
						s.id = Integer.parseInt(lv.id) * 1000 + n;
						s.row = lv.id;
						s.number = String.valueOf(n);
						s.line = side.title;
						s.label = lv.title + " " + n;
						s.cat = lv.cat;
						seats.put(s.id, s);
					}
		}
		return seats;
	}

	// ---- request entry ----

	synchronized String handle(String action, String query) {
		Map<String, String> p = new HashMap<>();
		for (String part : query.split("&")) {
			int i = part.indexOf('=');
			if (!part.isEmpty())
				p.put(URLDecoder.decode(i < 0 ? part : part.substring(0, i), StandardCharsets.UTF_8),
						i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
		}
		JsonObject r;
		try {
			Session s = sessions.get(p.get("wsDormeDexID"));
			if (action.equals("starter"))
				r = starter();
			else if (s == null)
				r = fail("Oturum bulunamadı. Lütfen uygulamayı yeniden başlatın.");
			else
				r = act(action, p, s);
		} catch (RuntimeException e) {
			r = fail("Geçersiz istek: " + e.getMessage());
		}
		// one line, non-ASCII escaped so the client's default charset does not matter
		StringBuilder b = new StringBuilder();
		for (char c : r.toString().toCharArray())
			b.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
		return b.toString();
	}

	private JsonObject act(String action, Map<String, String> p, Session s) {
		switch (action) {
		case "gethome": return gethome();
		case "defaults": return defaults(p.get("type"));
		case "members/login": return login(s, p.get("email"), p.get("password"));
		case "members/loginControl": return s.member != null ? ok() : fail("Oturum açılmamış.");
		case "members/logout": s.member = null; return ok();
		case "members/resetpassword":
			return members.containsKey(p.get("email")) ? ok() : fail("Bu e-posta adresiyle kayıtlı üye bulunamadı.");
		case "members/register": return register(p);
		case "getevents": return getevents(p);
		case "getplaces": return getplaces(p);
		case "search": return search(p.get("query"));
		case "social": return social(p.get("shareid"));
		case "stage/getplan": return getplan(s, p);
		case "stage/selectseat": return select(s, new String[] { p.get("seatid") });
		case "stage/selectseatgroup": return select(s, p.get("seatsid").split(";"));
		case "stage/deselectseat": return deselect(s, new String[] { p.get("seatid") }, true);
		case "stage/deselectseatgroup": return deselect(s, p.get("seatsid").split(";"), false);
		case "stage/getplannonumber": return plannonumber(s, p.get("sideid"), p.get("levelid"));
		case "stage/autoselectseat": return autoselect(s, p);
		case "confirm/starter": return confirm(s);
		case "confirm/setseatdiscount": return setDiscount(s, p);
		}
		// the rest need a logged-in member
		if (s.member == null)
			return fail("Lütfen giriş yapınız.");
		switch (action) {
		case "members/info": return info(s.member);
		case "buyticket/starter": return buyStarter(s);
		case "buyticket/purchase": return purchase(s, p);
		case "addmembercredit": return creditList(s.member);
		case "addmembercredit/credits":
			return creditGroup(p.get("groupid")) == null ? fail("Kredi grubu bulunamadı.")
					: ok("warningMobile", "Ödeme tutarı cep telefonu faturanıza yansıtılacaktır. Onay için telefonunuza SMS gönderilir.");
		case "addmembercredit/pay": return pay(s.member, p);
		case "tickets/credits": return credits(s.member);
		case "tickets/transactions": return transactions(s.member);
		case "tickets/transaction": return transaction(s.member, p.get("transactionid"));
		case "ticketfree/ticketlist": return ticketlist(s.member);
		case "ticketfree/ticketseatsdetail": return seatsdetail(s.member, p.get("transactionid"));
		case "ticketfree/ticketseatsconfirm": return release(s.member, p);
		}
		return fail("Bilinmeyen işlem: " + action);
	}

	// ---- start, home, defaults, members ----

	private JsonObject starter() {
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, new Session());
		return ok("wsDormeDexID", id);
	}

	private JsonObject gethome() {
		JsonObject datas = new JsonObject();
		for (Home h : cat.home)
			datas.add(h.categoryId, o("type", h.type, "categoryId", h.categoryId, "title", h.title, "icon", IMG + "home/" + h.categoryId + ".png"));
		return ok("datas", datas);
	}

	private JsonObject defaults(String type) {
		JsonArray datas = new JsonArray();
		if ("cities".equals(type))
			for (City c : cat.cities)
				datas.add(o("id", c.id, "name", c.name));
		else if ("mobilecodes".equals(type))
			for (Code c : cat.mobileCodes)
				datas.add(o("id", c.id, "name", c.name));
		else
			return fail("Bilinmeyen tür.");
		return ok("datas", datas);
	}

	private JsonObject login(Session s, String email, String password) {
		Member m = members.get(email);
		if (m == null || !m.password.equals(password))
			return fail("E-posta adresiniz veya şifreniz hatalı.");
		s.member = m;
		return ok();
	}

	private JsonObject register(Map<String, String> p) {
		String email = p.get("email");
		if (email == null || !email.contains("@"))
			return fail("Lütfen geçerli bir e-posta adresi giriniz.");
		if (members.containsKey(email))
			return fail("Bu e-posta adresi ile kayıtlı bir üye var.");
		if (p.get("password") == null || p.get("password").isEmpty() || p.get("name") == null || p.get("name").isEmpty())
			return fail("Lütfen tüm alanları doldurunuz.");
		Member m = new Member();
		m.email = email;
		m.password = p.get("password");
		m.name = p.get("name");
		m.surname = p.get("surname");
		m.mobile = p.get("mobilearea") + "-" + p.get("mobile");
		m.city = Integer.parseInt(p.get("cityid"));
		members.put(email, m);
		return ok();
	}

	private JsonObject info(Member m) {
		return ok("info", o("basic", o("name", m.name, "surname", m.surname, "email", m.email, "mobile", m.mobile, "city", city(m.city).name)));
	}

	// ---- events and places ----

	private JsonObject getevents(Map<String, String> p) {
		String type = p.get("type");
		JsonObject datas = new JsonObject();
		if ("event".equals(type)) {
			Event e = event(num(p.get("eventid")));
			if (e == null)
				return fail("Etkinlik bulunamadı.");
			JsonArray desc = new JsonArray();
			for (String d : e.description)
				desc.add(d);
			JsonObject related = new JsonObject();
			for (int id : e.related) {
				Event r = event(id);
				related.add(String.valueOf(id), o("id", id, "title", r.title, "language", r.language, "orjTitle", r.orjTitle));
			}
			return ok("datas", o("title", e.title, "language", e.language, "slogan", e.slogan, "description", desc,
					"picture", IMG + "events/" + e.id + ".jpg", "relatedEvents", related.size() > 0 ? related : null));
		} else if ("eventdates".equals(type)) {
			int eventId = num(p.get("eventid"));
			Map<Integer, Set<String>> dates = new LinkedHashMap<>();
			String nearest = "";
			for (Showtime sh : cat.showtimes)
				if (sh.event == eventId) {
					dates.computeIfAbsent(place(sh.place).city, k -> new LinkedHashSet<>()).add(sh.date);
					nearest = nearest.isEmpty() ? sh.date : nearest;
				}
			JsonObject cities = new JsonObject();
			for (Map.Entry<Integer, Set<String>> e : dates.entrySet())
				cities.add(String.valueOf(e.getKey()), o("id", String.valueOf(e.getKey()), "title", city(e.getKey()).name, "dates", keyed(e.getValue())));
			return ok("datas", o("eventCities", cities, "nearestDate", nearest));
		} else if ("eventplaces".equals(type)) {
			int eventId = num(p.get("eventid")), cityId = num(p.get("cityid"));
			for (Showtime sh : cat.showtimes) {
				Place pl = place(sh.place);
				if (sh.event == eventId && sh.date.equals(p.get("date")) && (cityId == 0 || pl.city == cityId))
					datas.add(String.valueOf(pl.id), o("placeId", String.valueOf(pl.id), "placeName", pl.title, "placeLogo", IMG + "places/" + pl.id + "_logo.png"));
			}
		} else if ("eventshowtimes".equals(type)) {
			int eventId = num(p.get("eventid")), placeId = num(p.get("placeid"));
			for (Showtime sh : cat.showtimes)
				if (sh.event == eventId && sh.place == placeId && sh.date.equals(p.get("date"))) {
					String k = String.valueOf(sh.sectionId);
					if (!datas.has(k))
						datas.add(k, o("sectionInfo", o("sectionId", k, "sectionName", sh.section), "sectionShowtimes", new JsonObject()));
					datas.getAsJsonObject(k).getAsJsonObject("sectionShowtimes").add(String.valueOf(sh.id), o("showtimeId", sh.id, "showtime", sh.time,
							"serverId", sh.server, "avaliableSeat", free(sh, seatsOf.get(sh.layout).keySet()), "nightInfo", sh.night ? "Gece seansı" : "",
							"DormeDexURL", "http://www.ticketshop.example/seans/" + sh.id));
				}
		} else if ("category".equals(type)) {
			int cityId = num(p.get("cityid"));
			JsonObject events = new JsonObject();
			for (Event e : cat.events)
				if (e.category.equals(p.get("categoryid")) && (cityId == 0 || playsIn(e.id, cityId)))
					events.add(String.valueOf(e.id), o("title", e.title, "language", e.language));
			datas.add("categoryEvents", events);
		} else {
			boolean known = false;
			for (Home h : cat.home)
				known |= h.type.equals("list") && h.categoryId.equals(type);
			if (!known)
				return fail("Liste bulunamadı.");
			for (Event e : cat.events)
				if (List.of(e.lists).contains(type))
					datas.add(String.valueOf(e.id), o("title", e.title, "language", e.language));
		}
		return ok("datas", datas);
	}

	private boolean playsIn(int eventId, int cityId) {
		for (Showtime sh : cat.showtimes)
			if (sh.event == eventId && place(sh.place).city == cityId)
				return true;
		return false;
	}

	private JsonObject getplaces(Map<String, String> p) {
		String type = p.get("type");
		JsonObject datas = new JsonObject();
		if ("place".equals(type) || "placeevents".equals(type)) {
			Place pl = place(num(p.get("placeid")));
			if (pl == null)
				return fail("Mekan bulunamadı.");
			Set<String> dates = new LinkedHashSet<>();
			for (Showtime sh : cat.showtimes)
				if (sh.place == pl.id) {
					dates.add(sh.date);
					Event e = event(sh.event);
					if (sh.date.equals(p.get("date")))
						datas.add(String.valueOf(e.id), o("eventId", e.id, "title", e.title, "picture", IMG + "events/" + e.id + ".jpg", "language", e.language));
				}
			if ("placeevents".equals(type))
				return ok("datas", datas);
			return ok("place", o("info", o("id", String.valueOf(pl.id), "title", pl.title, "adress", pl.adress, "phone", pl.phone,
					"picture", IMG + "places/" + pl.id + ".jpg", "kiosk", pl.kiosk), "dates", dates.isEmpty() ? null : keyed(dates)));
		} else if ("city".equals(type)) {
			for (Place pl : cat.places)
				if (pl.city == num(p.get("cityid")))
					datas.add(String.valueOf(pl.id), o("placeId", pl.id, "title", pl.title, "distanceFormatted", city(pl.city).name));
			return ok("datas", datas);
		} else if ("all".equals(type)) {
			for (Place pl : cat.places)
				datas.add(String.valueOf(pl.id), o("placeId", pl.id, "title", pl.title, "distanceFormatted", city(pl.city).name));
			return ok("places", datas);
		} else if ("nearest".equals(type)) {
			double lat = Double.parseDouble(p.get("latitude")), lon = Double.parseDouble(p.get("longitude"));
			List<Place> near = new ArrayList<>();
			Map<Place, Double> km = new HashMap<>();
			for (Place pl : cat.places) {
				double d = distance(lat, lon, pl.lat, pl.lon);
				if (d <= Double.parseDouble(p.get("range"))) {
					near.add(pl);
					km.put(pl, d);
				}
			}
			near.sort((a, b) -> Double.compare(km.get(a), km.get(b)));
			for (Place pl : near)
				datas.add(String.valueOf(pl.id), o("placeId", pl.id, "title", pl.title, "distanceFormatted", String.format(TR, "%.1f km", km.get(pl))));
			return ok("places", datas);
		}
		return fail("Bilinmeyen tür.");
	}

	/** Great-circle distance in km. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
		return 6371 * 2 * Math.asin(Math.sqrt(a));
	}

	private JsonObject search(String query) {
		String q = query == null ? "" : query.trim().toLowerCase(TR);
		JsonArray events = new JsonArray(), places = new JsonArray();
		if (!q.isEmpty()) {
			for (Event e : cat.events)
				if (e.title.toLowerCase(TR).contains(q))
					events.add(o("id", e.id, "title", e.title, "language", e.language, "picture", IMG + "events/" + e.id + ".jpg"));
			for (Place pl : cat.places)
				if (pl.title.toLowerCase(TR).contains(q))
					places.add(o("id", pl.id, "title", pl.title, "picture", IMG + "places/" + pl.id + ".jpg"));
		}
		if (events.size() + places.size() == 0)
			return fail("Aradığınız kriterlere uygun sonuç bulunamadı.");
		return ok("events", events, "places", places);
	}

	private JsonObject social(String shareId) {
		for (Share sh : cat.shares)
			if (sh.id.equals(shareId)) {
				Member m = members.get(sh.email);
				JsonArray seats = new JsonArray();
				for (int id : sh.seats)
					for (LinkedHashMap<Integer, Seat> layout : seatsOf.values())
						if (layout.containsKey(id))
							seats.add(o("seatid", id, "title", layout.get(id).line + " " + layout.get(id).label));
				return ok("user", o("name", m.name, "surname", m.surname), "seats", seats);
			}
		return fail("Paylaşım bulunamadı.");
	}

	// ---- stage ----

	private JsonObject getplan(Session s, Map<String, String> p) {
		Showtime sh = showtime(num(p.get("showtimeid")));
		if (sh == null)
			return fail("Seans bulunamadı.");
		releaseHeld(s);
		s.show = sh;
		Layout l = cat.layouts.get(sh.layout);
		LinkedHashMap<Integer, Seat> seats = seatsOf.get(sh.layout);
		Event e = event(sh.event);
		JsonObject prices = new JsonObject(), tree = new JsonObject();
		StringBuilder text = new StringBuilder();
		for (Seat seat : seats.values()) {
			Category c = cat.priceCategories.get(seat.cat);
			if (!prices.has(seat.cat)) {
				prices.add(seat.cat, o("title", c.title, "price", c.prices[0].price, "formatted", money(c.prices[0].price), "background", c.background));
				tree.add(seat.cat, o("title", c.title));
				text.append(text.length() > 0 ? ", " : "").append(c.title).append(": ").append(money(c.prices[0].price));
			}
		}
		JsonObject datas = o("stageNumbered", l.numbered,
				"show", o("title", e.title, "date", sh.date, "showtime", sh.time, "sectionName", sh.section, "nightInfo", sh.night,
						"kioskInfo", place(sh.place).kiosk.equals("1"), "serverGroup", sh.server,
						"fullness", o("capacity", seats.size(), "free", free(sh, seats.keySet()))),
				"prices", prices, "pricesViewTree", tree, "pricesText", text.toString());
		if (l.numbered) {
			JsonArray stageLabels = new JsonArray();
			for (Label lb : l.labels)
				stageLabels.add(label(lb.title, lb.x, lb.y, lb.text, lb.background));
			JsonObject rowLabels = new JsonObject(), groups = new JsonObject();
			for (Row r : l.rows)
				rowLabels.add(r.row, label(r.row, 0, r.y, "0,0,0", "255,255,255"));
			for (Seat seat : seats.values()) {
				boolean available = !taken(s, key(sh, seat.id));
				Category c = cat.priceCategories.get(seat.cat);
				JsonObject js = label(seat.line + " " + seat.number, seat.x, seat.y, available ? c.text : "120,120,120", available ? c.background : "210,210,210");
				js.addProperty("id", seat.id);
				js.addProperty("number", seat.number);
				js.addProperty("available", available);
				js.addProperty("group", seat.group != null);
				if (seat.group != null) {
					JsonObject rel = new JsonObject();
					for (int id : seat.group)
						rel.add(String.valueOf(id), o("id", id, "x", seats.get(id).x));
					js.add("groupRelations", rel);
				}
				if (!groups.has(seat.row))
					groups.add(seat.row, new JsonObject());
				groups.getAsJsonObject(seat.row).add(String.valueOf(seat.id), js);
			}
			datas.add("stage", o("labels", o("stage", stageLabels, "rows", rowLabels), "seats", groups));
		}
		return ok("datas", datas);
	}

	private static JsonObject label(String title, int x, int y, String text, String background) {
		return o("title", title, "pretend", "", "coor", o("x", x, "y", y), "color", o("text", text, "background", background));
	}

	private JsonObject select(Session s, String[] ids) {
		if (s.show == null || !cat.layouts.get(s.show.layout).numbered)
			return fail("Önce salon planını açınız.");
		for (String id : ids) {
			Seat seat = seatsOf.get(s.show.layout).get(num(id));
			if (seat == null)
				return fail("Koltuk bulunamadı.");
			if (taken(s, key(s.show, seat.id)))
				return fail(ids.length > 1 ? "Seçtiğiniz koltuklar satılmıştır." : "Seçtiğiniz koltuk satılmıştır.");
		}
		for (String id : ids)
			hold(s, seatsOf.get(s.show.layout).get(num(id)));
		return ok();
	}

	private JsonObject deselect(Session s, String[] ids, boolean mustHold) {
		for (String id : ids) {
			boolean mine = s.show != null && holds.get(key(s.show, num(id))) == s;
			if (!mine && mustHold)
				return fail("Bu koltuk sizin seçiminizde değil.");
			if (mine) {
				holds.remove(key(s.show, num(id)));
				s.held.remove(num(id));
			}
		}
		return ok();
	}

	private JsonObject plannonumber(Session s, String sideId, String levelId) {
		if (s.show == null || cat.layouts.get(s.show.layout).numbered)
			return fail("Önce numarasız salon planını açınız.");
		Side[] sides = cat.layouts.get(s.show.layout).sides;
		JsonObject categories = new JsonObject();
		if (sideId == null) {
			for (Side side : sides)
				categories.add(side.id, o("id", num(side.id), "title", side.title));
			return ok("datas", o("state", "sideselect", "selectedside", sides[0].id, "selectedlevel", "", "categories", categories));
		}
		Side side = side(sides, sideId);
		if (side == null)
			return fail("Bölüm bulunamadı.");
		if (levelId == null) {
			for (Level lv : side.levels)
				categories.add(lv.id, o("id", num(lv.id), "title", lv.title + " - " + money(cat.priceCategories.get(lv.cat).prices[0].price)));
			return ok("datas", o("state", "levelselect", "selectedside", side.id, "selectedlevel", side.levels[0].id, "categories", categories));
		}
		Level lv = level(side, levelId);
		if (lv == null)
			return fail("Kategori bulunamadı.");
		int free = free(s.show, levelSeats(lv));
		return ok("datas", o("state", "countselect", "selectedside", side.id, "selectedlevel", lv.id, "avaliableseat", Math.min(free, 9)));
	}

	private JsonObject autoselect(Session s, Map<String, String> p) {
		if (s.show == null || cat.layouts.get(s.show.layout).numbered)
			return fail("Önce numarasız salon planını açınız.");
		Side side = side(cat.layouts.get(s.show.layout).sides, p.get("sideid"));
		Level lv = side == null ? null : level(side, p.get("levelid"));
		int count = num(p.get("seatcount"));
		if (lv == null || count < 1)
			return fail("Kategori bulunamadı.");
		releaseHeld(s);
		List<Integer> free = new ArrayList<>();
		for (int id : levelSeats(lv))
			if (!taken(s, key(s.show, id)))
				free.add(id);
		if (free.size() < count)
			return fail("Bu kategoride yeterli boş yer kalmamıştır.");
		for (int id : free.subList(0, count))
			hold(s, seatsOf.get(s.show.layout).get(id));
		return ok();
	}

	private static Side side(Side[] sides, String id) {
		for (Side side : sides)
			if (side.id.equals(id))
				return side;
		return null;
	}

	private static Level level(Side side, String id) {
		for (Level lv : side.levels)
			if (lv.id.equals(id))
				return lv;
		return null;
	}

	private static List<Integer> levelSeats(Level lv) {
		List<Integer> ids = new ArrayList<>();
		for (int n = 1; n <= lv.capacity; n++)
			ids.add(Integer.parseInt(lv.id) * 1000 + n);
		return ids;
	}

	private static String key(Showtime sh, int seatId) {
		return sh.id + ":" + seatId;
	}

	/** Sold, or held by another session. */
	private boolean taken(Session s, String key) {
		return sold.contains(key) || (holds.containsKey(key) && holds.get(key) != s);
	}

	private int free(Showtime sh, Iterable<Integer> ids) {
		int n = 0;
		for (int id : ids)
			if (!sold.contains(key(sh, id)) && !holds.containsKey(key(sh, id)))
				n++;
		return n;
	}

	private void hold(Session s, Seat seat) {
		holds.put(key(s.show, seat.id), s);
		s.held.put(seat.id, category(seat).prices[0]);
	}

	private void releaseHeld(Session s) {
		for (int id : s.held.keySet())
			holds.remove(key(s.show, id));
		s.held.clear();
	}

	// ---- prices and purchase ----

	private JsonObject confirm(Session s) {
		if (s.held.isEmpty())
			return fail("Seçili koltuğunuz bulunmamaktadır.");
		JsonObject datas = new JsonObject();
		for (int id : s.held.keySet()) {
			Seat seat = seatsOf.get(s.show.layout).get(id);
			Category c = category(seat);
			JsonObject prices = new JsonObject();
			for (Discount d : c.prices)
				prices.add(String.valueOf(d.discountId), o("discountId", d.discountId, "price", d.price, "formatted", money(d.price), "title", d.title));
			datas.add(String.valueOf(id), o("seatId", id, "line", seat.line, "label", seat.label, "service", c.service, "prices", prices));
		}
		return ok("datas", datas);
	}

	private JsonObject setDiscount(Session s, Map<String, String> p) {
		int id = num(p.get("seatid"));
		if (!s.held.containsKey(id))
			return fail("Bu koltuk sizin seçiminizde değil.");
		for (Discount d : category(seatsOf.get(s.show.layout).get(id)).prices)
			if (d.discountId == num(p.get("discountid"))) {
				s.held.put(id, d);
				return ok();
			}
		return fail("İndirim bulunamadı.");
	}

	private int totalPrice(Session s) {
		int t = 0;
		for (Discount d : s.held.values())
			t += d.price;
		return t;
	}

	private int totalService(Session s) {
		int t = 0;
		for (int id : s.held.keySet())
			t += category(seatsOf.get(s.show.layout).get(id)).service;
		return t;
	}

	private static int credit(Member m) {
		int t = 0;
		for (int v : m.credits.values())
			t += v;
		return t;
	}

	/** payment.type is "memberCredit" when the member's credit (all groups) covers the general total, else "creditCard". */
	private JsonObject buyStarter(Session s) {
		if (s.held.isEmpty())
			return fail("Seçili koltuğunuz bulunmamaktadır.");
		int price = totalPrice(s), service = totalService(s), general = price + service;
		JsonObject datas = new JsonObject();
		for (Map.Entry<Integer, Discount> e : s.held.entrySet()) {
			Seat seat = seatsOf.get(s.show.layout).get(e.getKey());
			int sv = category(seat).service;
			datas.add(String.valueOf(seat.id), o("seatId", seat.id, "line", seat.line, "label", seat.label, "discount", e.getValue().title,
					"price", e.getValue().price, "priceFormatted", money(e.getValue().price), "service", sv, "serviceFormatted", money(sv)));
		}
		datas.add("payment", o("type", credit(s.member) >= general ? "memberCredit" : "creditCard",
				"totalPrice", price, "totalPriceFormatted", money(price), "totalServicePrice", service, "totalServicePriceFormatted", money(service),
				"totalPromotionPrice", 0, "totalPromotionPriceFormatted", money(0), "totalGeneral", general, "totalGeneralFormatted", money(general)));
		datas.add("mobilePayment", o("visible", true, "totalPrice", general, "totalPriceFormatted", money(general),
				"groupId", String.valueOf(cat.mobileGroup), "warningMobile", money(general) + " cep telefonu faturanıza yansıtılacaktır."));
		Event e = event(s.show.event);
		JsonObject r = ok("datas", datas);
		r.add("eventInfo", o("eventId", String.valueOf(e.id), "eventTitleFormatted", e.title, "eventLanguage", e.language, "eventDate", s.show.date, "eventTime", s.show.time));
		r.add("promotions", new JsonObject());
		r.add("privacyAndTermsOfUse", o("scalar", "<h3>Gizlilik ve Kullanım Koşulları</h3><p>Satın alınan biletler, açığa alma dışında iade edilmez. "
				+ "Kişisel bilgileriniz yalnızca bilet satışı için kullanılır.</p>"));
		return r;
	}

	private JsonObject purchase(Session s, Map<String, String> p) {
		if (s.held.isEmpty())
			return fail("Seçili koltuğunuz bulunmamaktadır.");
		if (p.containsKey("ccn")) {
			if (!paid)
				return fail("Ödemeniz alınamadı. Kart bilgilerinizi kontrol ediniz.");
			return ok("info", "Biletleriniz alındı.", "transactionId", record(s, "Kredi Kartı", now()).id);
		}
		int due = totalPrice(s) + totalService(s);
		if (credit(s.member) < due)
			return fail("Açık Para bakiyeniz bu işlem için yetersiz.");
		for (Map.Entry<String, Integer> e : s.member.credits.entrySet()) {
			int take = Math.min(due, e.getValue());
			e.setValue(e.getValue() - take);
			due -= take;
		}
		return ok("info", "Biletleriniz alındı.", "transactionId", record(s, "Açık Para", now()).id);
	}

	/** Sells the session's held seats to its member and clears the selection. */
	private Tx record(Session s, String payment, String date) {
		Tx tx = new Tx();
		tx.id = 7001 + txs.size();
		tx.owner = s.member;
		tx.show = s.show;
		tx.payment = payment;
		tx.date = date;
		for (Map.Entry<Integer, Discount> e : s.held.entrySet()) {
			TxSeat ts = new TxSeat();
			ts.seat = seatsOf.get(s.show.layout).get(e.getKey());
			ts.discount = e.getValue();
			ts.service = category(ts.seat).service;
			tx.seats.add(ts);
			holds.remove(key(s.show, ts.seat.id));
			sold.add(key(s.show, ts.seat.id));
		}
		s.held.clear();
		txs.add(tx);
		return tx;
	}

	// ---- member credit ----

	private JsonObject creditList(Member m) {
		JsonObject credits = new JsonObject();
		for (Group g : cat.creditGroups) {
			int v = m.credits.getOrDefault(String.valueOf(g.groupid), 0);
			credits.add(String.valueOf(g.groupid), o("groupid", g.groupid, "title", g.title, "valueInt", v, "value", money(v)));
		}
		return ok("credits", credits, "warnings", "Mobil ödemeler onaylandıktan sonra hesabınıza eklenir.");
	}

	private Group creditGroup(String id) {
		for (Group g : cat.creditGroups)
			if (String.valueOf(g.groupid).equals(id))
				return g;
		return null;
	}

	private JsonObject pay(Member m, Map<String, String> p) {
		Group g = creditGroup(p.get("groupid"));
		if (g == null)
			return fail("Kredi grubu bulunamadı.");
		if (!paid)
			return fail("Mobil ödemeniz onaylanmadı.");
		String[] tl = p.get("total").split("\\.");
		int amount = Integer.parseInt(tl[0]) * 100 + (tl.length > 1 ? Integer.parseInt(tl[1]) : 0);
		m.credits.merge(String.valueOf(g.groupid), amount, Integer::sum);
		return ok("info", "Ödemeniz alındı. " + money(amount) + " " + g.title + " hesabınıza eklendi.");
	}

	private JsonObject credits(Member m) {
		JsonObject credits = new JsonObject();
		for (Group g : cat.creditGroups)
			credits.add(String.valueOf(g.groupid), o("title", g.title, "value", money(m.credits.getOrDefault(String.valueOf(g.groupid), 0))));
		return ok("credits", credits, "warnings", "<p><b>Açık Para</b>, açığa aldığınız biletlerin tutarıdır; sonraki alışverişlerinizde kullanılır.</p>");
	}

	// ---- tickets and release ----

	private Tx tx(Member m, String id) {
		for (Tx t : txs)
			if (t.owner == m && String.valueOf(t.id).equals(id))
				return t;
		return null;
	}

	private JsonObject transactions(Member m) {
		JsonObject list = new JsonObject();
		for (Tx t : txs)
			if (t.owner == m)
				list.add(String.valueOf(t.id), o("id", String.valueOf(t.id), "title", event(t.show.event).title, "date", t.show.date + " " + t.show.time,
						"state", o("title", status(t), "image", IMG + "state/" + (t.refundTime == null ? "ok" : "free") + ".png"),
						"details", o("place", place(t.show.place).title, "reservationId", "RZ" + t.id, "section", t.show.section)));
		return ok("transactions", list);
	}

	private static String status(Tx t) {
		return t.refundTime == null ? "Onaylandı" : "Açığa Alındı";
	}

	private JsonObject transaction(Member m, String id) {
		Tx t = tx(m, id);
		if (t == null)
			return fail("İşlem bulunamadı.");
		JsonObject datas = new JsonObject();
		for (TxSeat ts : t.seats)
			datas.add(String.valueOf(ts.seat.id), o("title", ts.seat.line + " " + ts.seat.label, "price", money(ts.discount.price),
					"priceType", ts.discount.title + " / " + t.payment, "servicePrice", money(ts.service),
					"refundTime", ts.refundTime != null ? ts.refundTime : t.refundTime != null ? t.refundTime : ""));
		return ok("datas", datas);
	}

	private JsonObject listInfo(Tx t) {
		return o("transactionId", t.id, "eventTitle", event(t.show.event).title, "venueTitle", place(t.show.place).title,
				"eventTimeFormatted", t.show.date + " " + t.show.time, "status", status(t), "timeFormated", t.refundTime != null ? t.refundTime : t.date,
				"ownerName", t.owner.name, "ownerSurname", t.owner.surname);
	}

	private JsonObject ticketlist(Member m) {
		JsonObject datas = new JsonObject();
		for (Tx t : txs)
			if (t.owner == m)
				datas.add(String.valueOf(t.id), listInfo(t));
		return ok("datas", datas, "info", "Açığa aldığınız biletlerin bedeli Açık Para hesabınıza aktarılır.");
	}

	private JsonObject seatsdetail(Member m, String id) {
		Tx t = tx(m, id);
		if (t == null)
			return fail("İşlem bulunamadı.");
		JsonObject seats = new JsonObject();
		for (TxSeat ts : t.seats)
			if (ts.refundTime == null)
				seats.add(String.valueOf(ts.seat.id), o("id", String.valueOf(ts.seat.id), "seatId", String.valueOf(ts.seat.id),
						"seatTitle", ts.seat.line + " " + ts.seat.label, "price", String.valueOf(ts.discount.price), "priceFormated", money(ts.discount.price),
						"promotions", "0", "promotionsFormated", money(0), "servicePrice", String.valueOf(ts.service), "servicePriceFormated", money(ts.service),
						"priceType", ts.discount.title, "total", ts.discount.price + ts.service, "totalFormated", money(ts.discount.price + ts.service)));
		return ok("datas", o("seatsDetail", seats, "info", listInfo(t)));
	}

	/** Frees the seat on the stage and adds its ticket price (not the service fee) to the first credit group. */
	private JsonObject release(Member m, Map<String, String> p) {
		Tx t = tx(m, p.get("transactionid"));
		if (t == null)
			return fail("İşlem bulunamadı.");
		for (TxSeat ts : t.seats)
			if (ts.seat.id == num(p.get("seats")) && ts.refundTime == null) {
				ts.refundTime = t.refundTime = now();
				sold.remove(key(t.show, ts.seat.id));
				m.credits.merge(String.valueOf(cat.creditGroups[0].groupid), ts.discount.price, Integer::sum);
				return ok("info", money(ts.discount.price) + " " + cat.creditGroups[0].title + " hesabınıza eklendi.");
			}
		return fail("Bu koltuk açığa alınamaz.");
	}

	// ---- lookups and JSON helpers ----

	private Event event(int id) {
		for (Event e : cat.events)
			if (e.id == id)
				return e;
		return null;
	}

	private Place place(int id) {
		for (Place pl : cat.places)
			if (pl.id == id)
				return pl;
		return null;
	}

	private Showtime showtime(int id) {
		for (Showtime sh : cat.showtimes)
			if (sh.id == id)
				return sh;
		return null;
	}

	private City city(int id) {
		for (City c : cat.cities)
			if (c.id == id)
				return c;
		return cat.cities[0];
	}

	private Category category(Seat seat) {
		return cat.priceCategories.get(seat.cat);
	}

	private static int num(String s) {
		return Integer.parseInt(s.trim());
	}

	private static String now() {
		return new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date());
	}

	/** Kuruş as "25,00 TL". */
	static String money(int k) {
		return k / 100 + "," + String.format("%02d", k % 100) + " TL";
	}

	private static JsonObject keyed(Iterable<String> values) {
		JsonObject r = new JsonObject();
		int i = 0;
		for (String v : values)
			r.addProperty(String.valueOf(i++), v);
		return r;
	}

	/** An object from key, value pairs: String, Number, Boolean, JsonElement or null. */
	static JsonObject o(Object... kv) {
		JsonObject r = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			r.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
					: v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
		}
		return r;
	}

	static JsonObject ok(Object... kv) {
		JsonObject r = o("state", true, "error", "");
		JsonObject more = o(kv);
		for (Map.Entry<String, JsonElement> e : more.entrySet())
			r.add(e.getKey(), e.getValue());
		return r;
	}

	static JsonObject fail(String error) {
		return o("state", false, "error", error);
	}
}
