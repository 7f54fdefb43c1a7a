/*
 * Declares two plain constants, in declaration order, with no fields or behaviour.
 */
package com.brisato.blind.util.enums;

public enum LeavingAppEnum {
    BE_MY_EYES,
    TAXI
}
