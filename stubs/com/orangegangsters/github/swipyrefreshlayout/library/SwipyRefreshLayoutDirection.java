// Stand-in for the swipyrefreshlayout library's SwipyRefreshLayoutDirection (not served by any registry).
package com.orangegangsters.github.swipyrefreshlayout.library;

/** The edges from which a pull starts a refresh. */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
