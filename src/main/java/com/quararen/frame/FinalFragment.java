package com.quararen.frame;

/**
 * A fragment that may take the back press before its activity does.
 */
public interface FinalFragment {

    /** True when the fragment consumed the back press. */
    boolean onBackPressed();
}
