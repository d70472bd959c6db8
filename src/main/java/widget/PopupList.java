package widget;

/** The popup window showing one level of a cascading menu. */
public class PopupList {
}
