/*
 * A two-method callback. Both methods take a MenuModel token; scheduleDispatch adds a MenuEntry
 * and cancelDispatch a MenuItem.
 */
package widget;

import android.view.MenuItem;

import app.support.MenuEntry;
import app.support.MenuModel;

public interface MenuHoverListener {
    void scheduleDispatch(MenuModel token, MenuEntry state);

    void cancelDispatch(MenuModel token, MenuItem item);
}
