/*
 * Holds a popup task, its menu token and a sequence number in final fields; scheduleDispatch finds
 * entries by token identity.
 */
package app.support;

import widget.PopupList;

public final class PendingCall {

    public final PopupList task;
    public final MenuModel token;
    public final int sequence;

    public PendingCall(PopupList task, MenuModel token, int sequence) {
        this.task = task;
        this.token = token;
        this.sequence = sequence;
    }
}
