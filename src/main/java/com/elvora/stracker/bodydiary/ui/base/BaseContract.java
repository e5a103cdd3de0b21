/*
 * Declares no members; it serves only as a common type to extend.
 */
package com.elvora.stracker.bodydiary.ui.base;

public interface BaseContract {
}
