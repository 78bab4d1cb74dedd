/*
 * Holds one permission name string as a constant, nested in a permission class.
 */
package ir.dalrebex.user;

public final class Manifest {
  public static final class permission {

    public static final java.lang.String C2D_MESSAGE = "ir.dalrebex.user.permission.C2D_MESSAGE";
  }
}
