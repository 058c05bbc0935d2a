// A tap on seat number index (its place in Plan.stage.seats) goes to StageJSI.clickSeat.
function doSeat(index) {
	window.QuadBilet.clickSeat(index);
}

// Recolours the box whose id is the seat id.
function seatColor(seatId, background, text) {
	var e = document.getElementById(String(seatId));
	if (e) {
		e.style.backgroundColor = background;
		e.style.color = text;
	}
}
