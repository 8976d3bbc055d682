/*
 * A fully mutable list item built in code: two drawable ints, a type, a name, a state text and a
 * checked flag, each with a getter and setter.
 */
package com.quadavex.media.entity;

public class OAEntity {

    private int drawable;
    private int drawableSelect;
    private int type;
    private String name;
    private String state;
    /**
     * With no constructor, a new instance starts unchecked, with type and both drawables at 0 and
     * name and state null.
     */
    private boolean check;

    public int getDrawable() {
        return drawable;
    }

    public int getDrawableSelect() {
        return drawableSelect;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The setters do no checks, so the caller must fill every field it later reads.
     */
    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public void setDrawableSelect(int drawableSelect) {
        this.drawableSelect = drawableSelect;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
