/*
 * Declares the same permission string as the top-level Manifest, inside the lib package.
 */
package com.midator.nyancopter.lib;

public final class Manifest {
   public static final class permission {
      public static final String C2D_MESSAGE = "com.midator.nyancopter.permission.C2D_MESSAGE";
   }
}
