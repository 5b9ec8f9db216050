/*
 * Base type carrying an active flag that starts out true.
 */
package unnamed;

public abstract class Entity
{
  public boolean active = true;
}
