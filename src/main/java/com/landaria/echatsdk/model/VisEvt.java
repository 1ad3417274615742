/*
 * Holds the visitor event card attached to the chat registration. Only title has a getter here;
 * the chat screen reads it for its header. The other fields are only written through their setters
 * here.
 */
package com.landaria.echatsdk.model;

/**
 * A visitor event card (product or order) sent with the chat registration.
 */
public class VisEvt {

    private String title;
    private String content;
    private String imageUrl;
    private String memo;
    private String urlForVisitor;
    private String urlForStaff;
    private String eventId;
    /**
     * Unset ints stay 0.
     */
    private int customizeMsgType;
    private int dedup;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setUrlForVisitor(String urlForVisitor) {
        this.urlForVisitor = urlForVisitor;
    }

    public void setUrlForStaff(String urlForStaff) {
        this.urlForStaff = urlForStaff;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setCustomizeMsgType(int customizeMsgType) {
        this.customizeMsgType = customizeMsgType;
    }

    public void setDedup(int dedup) {
        this.dedup = dedup;
    }
}
