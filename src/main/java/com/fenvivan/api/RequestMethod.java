/*
 * Enumerates the HTTP verbs an API request can be sent with.
 */
package com.fenvivan.api;

public enum RequestMethod {
    POST,
    GET,
    PATCH,
    DELETE
}
