// Stand-in for com.jacksonandroidnetworking.JacksonParserFactory (not served): the parser factory
// the app hands to AndroidNetworking.setParserFactory; the app parses no objects with it.
package com.jacksonandroidnetworking;

import com.androidnetworking.interfaces.ParserFactory;

public class JacksonParserFactory implements ParserFactory {
}
