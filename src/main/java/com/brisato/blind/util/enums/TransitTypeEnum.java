/*
 * Declares two transit modes as constants: walking and public transport.
 */
package com.brisato.blind.util.enums;

public enum TransitTypeEnum {
    WALKING,
    PUBLIC_TRANSPORT
}
