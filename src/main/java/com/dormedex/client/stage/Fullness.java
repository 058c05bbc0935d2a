package com.dormedex.client.stage;

/**
 * The fullness object of a Show. No key of it is read.
 */
public class Fullness {
}
