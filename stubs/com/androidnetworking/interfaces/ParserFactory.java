// Stand-in for Fast Android Networking's parser factory type (the library is not served): the type
// AndroidNetworking.setParserFactory takes.
package com.androidnetworking.interfaces;

public interface ParserFactory {
}
