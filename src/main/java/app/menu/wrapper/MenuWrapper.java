/*
 * Implements Menu over a MenuModel. Most calls go straight to the model, and calls that return a
 * MenuItem pass the model's item through k, inherited from c_2, before returning it. Sub-menu
 * calls return the model's SubMenu unchanged. When the list held in b is non-null, clear,
 * removeItem and removeGroup first prune it, reading it as a MenuItemList of CompatMenuItem
 * entries, and then apply the same change to the model.
 */
package app.menu.wrapper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.compose.ui.platform.c_2;

import app.collections.persistent.MenuItemList;
import app.menu.item.CompatMenuItem;

import feedback.ui.ComponentAdapter;

public class MenuWrapper extends c_2 implements Menu {
  public final MenuModel wrapped;
  
  public MenuWrapper(Context context, MenuModel menu) {
    super(context);
    // A null model never yields an instance: the helper gets the message, and throw null ends the
    // constructor should the helper return.
    if (menu != null) {
      wrapped = menu;
    } else {
      ComponentAdapter.throwIllegalArgument("Wrapped Object can not be null.");
      throw null;
    }
  }

  @Override
  public final MenuItem add(CharSequence title) {
    // Group, id and order all default to 0.
    return k(wrapped.addWithTitle(0, 0, 0, title));
  }

  @Override
  public final int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
    // The model fills a fresh array of the caller's length, then each slot, empty ones included,
    // goes through k into the caller's array; with no caller array, null is passed and nothing is
    // copied.
    MenuItem[] wItems = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
    int result = wrapped.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, wItems);
    if (wItems != null) {
      int length = wItems.length;
      for (int i = 0; i < length; i++) {
        outSpecificItems[i] = k(wItems[i]);
      }
    }
    return result;
  }

  @Override
  public final SubMenu addSubMenu(CharSequence title) {
    return wrapped.addSubMenu(0, 0, 0, title);
  }

  @Override
  public final void clear() {
    // The list in b, if any, is emptied first; the model is cleared either way.
    MenuItemList items = (MenuItemList) b;
    if (items != null) {
      items.clear();
    }
    wrapped.clear();
  }

  @Override
  public final void close() {
    wrapped.close();
  }

  @Override
  public final MenuItem findItem(int id) {
    return k(wrapped.findItem(id));
  }

  @Override
  public final MenuItem getItem(int index) {
    return k(wrapped.getItem(index));
  }

  @Override
  public final boolean hasVisibleItems() {
    return wrapped.hasVisibleItems();
  }

  @Override
  public final boolean isShortcutKey(int keyCode, KeyEvent event) {
    return wrapped.isShortcutKey(keyCode, event);
  }

  @Override
  public final boolean performIdentifierAction(int id, int flags) {
    return wrapped.performIdentifierAction(id, flags);
  }

  @Override
  public final boolean performShortcut(int keyCode, KeyEvent event, int flags) {
    return wrapped.performShortcut(keyCode, event, flags);
  }

  @Override
  public final void removeGroup(int groupId) {
    int i;
    if (b != null) {
      i = 0;
      while (true) {
        int size = ((MenuItemList) b).size;
        if (i >= size) {
          break;
        }
        if (((CompatMenuItem) ((MenuItemList) b).get(i)).getGroupId() == groupId) {
          ((MenuItemList) b).removeAt(i);
          // Stepping i back after a removal rechecks slot i, which now holds the next entry, and
          // size is reread each pass. Example: groups [2, 2, 5] with groupId 2: slot 0 is removed
          // twice in a row, leaving [5], which does not match, and the loop ends once i reaches
          // size 1.
          i--;
        }
        i++;
      }
    }
    wrapped.removeGroup(groupId);
  }

  @Override
  public final void removeItem(int id) {
    if (b != null) {
      int i = 0;
      while (true) {
        int size = ((MenuItemList) b).size;
        if (i >= size) {
          break;
        }
        if (((CompatMenuItem) ((MenuItemList) b).get(i)).getItemId() == id) {
          ((MenuItemList) b).removeAt(i);
          // Only the first list entry with this id is removed; the model's removeItem still runs
          // afterwards.
          break;
        }
        i++;
      }
    }
    wrapped.removeItem(id);
  }

  @Override
  public final void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    wrapped.setGroupCheckable(group, checkable, exclusive);
  }

  @Override
  public final void setGroupEnabled(int group, boolean enabled) {
    wrapped.setGroupEnabled(group, enabled);
  }

  @Override
  public final void setGroupVisible(int group, boolean visible) {
    wrapped.setGroupVisible(group, visible);
  }

  @Override
  public final void setQwertyMode(boolean qwertyMode) {
    wrapped.setQwertyMode(qwertyMode);
  }

  @Override
  public final int size() {
    return wrapped.size();
  }

  @Override
  public final SubMenu addSubMenu(int titleRes) {
    return wrapped.addSubMenu(titleRes);
  }

  @Override
  public final SubMenu addSubMenu(int group, int id, int order, CharSequence title) {
    return wrapped.addSubMenu(group, id, order, title);
  }

  @Override
  public final SubMenu addSubMenu(int group, int id, int order, int titleRes) {
    return wrapped.addSubMenu(group, id, order, titleRes);
  }

  @Override
  public final MenuItem add(int titleRes) {
    return k(wrapped.add(titleRes));
  }

  @Override
  public final MenuItem add(int group, int id, int order, CharSequence title) {
    return k(wrapped.addWithTitle(group, id, order, title));
  }

  @Override
  public final MenuItem add(int group, int id, int order, int titleRes) {
    return k(wrapped.add(group, id, order, titleRes));
  }
}
