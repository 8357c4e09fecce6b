/*
 * Minimal base with no state whose only requirement on subclasses is a clear method.
 */
package com.sybevan.duogonghua_shop.base;

public abstract class BaseModel {

    public BaseModel()
    {

    }

    public abstract  void clear();
}
