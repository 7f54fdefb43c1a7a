/*
 * Ids that setVariable and onFieldChange compare to tell which variable or property changed.
 */
package com.brisato.blind;

/**
 * Binding variable ids: 0 is "_all" (any property), 1 is "vm". DataBinderMapperImpl.InnerBrLookup
 * maps them back to these names.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
