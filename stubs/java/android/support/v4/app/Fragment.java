/*
 * Stand-in for the old support library's Fragment: ARouter's RouteProcessor looks the type up
 * by name at compile time and fails without it. Nothing extends or creates it.
 */
package android.support.v4.app;

public class Fragment {
}
