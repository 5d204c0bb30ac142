/*
 * Holds the permission name string C2D_MESSAGE inside a nested permission class.
 */
package com.dordaro.coffee.shop.slots.casino;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.dordaro.coffee.shop.slots.casino.permission.C2D_MESSAGE";
    }
}
