package com.umeng.message.entity;

/**
 * Stand-in for Umeng push (not served in a form that fits): one push message, with the fields the
 * app reads.
 */
public class UMessage {

    /** "notification" or "custom". */
    public String display_type;
    /** What a tap opens: "go_app" or "go_custom". */
    public String after_open;
    public String title;
    public String text;
    /** The app's own payload of a custom message or custom action. */
    public String custom;
    public int builder_id;

    @Override
    public String toString() {
        return "UMessage{display_type=" + display_type + ", after_open=" + after_open + ", title=" + title
                + ", text=" + text + ", custom=" + custom + ", builder_id=" + builder_id + "}";
    }
}
