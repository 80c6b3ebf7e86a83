/* Stand-in for the dialog library's show effects (com.a.a.a.a.a_2). */
package com.a.a.a.a;

public enum a_2 {
    /** The dialog slides up from the bottom. */
    SlideBottom
}
