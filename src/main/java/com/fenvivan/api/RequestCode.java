/*
 * Each constant tags one gateway call, so its returned body can be told apart.
 */
package com.fenvivan.api;

/**
 * Kinds of payment-gateway calls whose raw body ResponseManager hands back.
 */
public enum RequestCode {
    CREATE_TRANSACTION,
    CREATE_CHECK_SUM,
    PATCH_TRANSACTION,
    CHECK_TRANSACTION,
    CHECK_COUNTRY
}
