package com.base.baseutillib;

/**
 * Server addresses. Both come from the one setting, the system property "vcoin.server" (default: the
 * local stand-in); tests may set the property before first use or assign the fields.
 */
public class Config {
    public static String BASE_URL = System.getProperty("vcoin.server", "http://127.0.0.1:8080/");
    public static String BASE_URL_POST = BASE_URL;
    /** Base of the phone-number lookup (mobile_tel_segment.htm), its own setting "vcoin.phoneLookup". */
    public static String PHONE_LOOKUP_URL = System.getProperty("vcoin.phoneLookup", BASE_URL);
}
