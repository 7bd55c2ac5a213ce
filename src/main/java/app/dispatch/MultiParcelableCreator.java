/*
 * Parcelable creator whose fixed kind, 0 to 13 plus a default, decides which saved-state type is
 * read from a parcel and which array type newArray makes. Both createFromParcel overloads use the
 * same kind mapping. The overload without a loader passes null, so for kind 0 readValueList falls
 * back to this class's own loader. Kind 0 reads a list of values, kind 2 reads extra fields after
 * construction, and kind 12 accepts only an absent nested state.
 */
package app.dispatch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.i0_2;

import component.ComponentSavedState;
import diagnostics.Failures;
import drawer.DrawerItemSavedState;
import drawer.DrawerSavedState;
import immutable.FrozenList;
import immutable.FrozenListBuilder;
import input.InputSavedState;
import list.ListSavedState;
import menu.MenuSavedState;
import panel.PanelSavedState;
import picker.PickerSavedState;
import sheet.SheetSavedState;
import state.EmptySavedState;
import tab.TabSavedState;
import toolbar.ToolbarSavedState;
import widget.WidgetSavedState;

public final class MultiParcelableCreator implements Parcelable.ClassLoaderCreator {
	/**
	 * Set once per creator, so each instance serves one type; newArray and both createFromParcel
	 * methods map the same value to the same type.
	 */
	public final int kind;

	public MultiParcelableCreator(int kind) {
		this.kind = kind;
	}

	/**
	 * Reads a count followed by that many values, builds an immutable list from them and wraps it
	 * in a LiveList.
	 */
	public static LiveList readValueList(Parcel parcel, ClassLoader loader) {
		if (loader == null) {
			loader = MultiParcelableCreator.class.getClassLoader();
		}

		// Example: a count of 2 leads to two readValue calls. A count of 0 returns an empty
		// LiveList directly, and a negative count reads nothing and wraps an empty built list.
		int size = parcel.readInt();
		LiveList liveList;
		if (size == 0) {
			liveList = new LiveList();
		} else {
			FrozenListBuilder builder = FrozenList.EMPTY.builder();
			int index = 0;

			while (true) {
				if (index >= size) {
					liveList = new LiveList(builder.build());
					break;
				}

				// Each element is read with the resolved loader, so element classes must be
				// reachable from it.
				builder.add(parcel.readValue(loader));
				++index;
			}
		}

		return liveList;
	}

	@Override
	public final Object createFromParcel(Parcel in) {
		Object result;
		switch (this.kind) {
			case 0:
				result = readValueList(in, (ClassLoader)null);
				break;
			case 1:
				result = new i0_2(in, (ClassLoader)null);
				break;
			case 2:
				// After the constructor's own reads come two ints and then a nested parcelable;
				// the writer must emit them in that same order.
				WidgetSavedState state = new WidgetSavedState(in, (ClassLoader)null);
				state.firstValue = in.readInt();
				state.secondValue = in.readInt();
				state.nestedState = in.readParcelable((ClassLoader)null);
				result = state;
				break;
			case 3:
				result = new ComponentSavedState(in, (ClassLoader)null);
				break;
			case 4:
				result = new PanelSavedState(in, (ClassLoader)null);
				break;
			case 5:
				result = new ListSavedState(in, (ClassLoader)null);
				break;
			case 6:
				result = new InputSavedState(in, (ClassLoader)null);
				break;
			case 7:
				result = new MenuSavedState(in, (ClassLoader)null);
				break;
			case 8:
				result = new SheetSavedState(in, (ClassLoader)null);
				break;
			case 9:
				result = new ToolbarSavedState(in, (ClassLoader)null);
				break;
			case 10:
				result = new TabSavedState(in, (ClassLoader)null);
				break;
			case 11:
				result = new PickerSavedState(in, (ClassLoader)null);
				break;
			case 12:
				// Only a null nested state is valid here, and it yields the shared EmptySavedState
				// instance; anything else goes to Failures.raise.
				Parcelable parcelable = in.readParcelable((ClassLoader)null);
				if (parcelable == null) {
					result = EmptySavedState.INSTANCE;
				} else {
					Failures.raise("superState must be null");
					result = null;
				}
				break;
			case 13:
				result = new DrawerSavedState(in, (ClassLoader)null);
				break;
			// Any kind outside 0 to 13 reads a DrawerItemSavedState.
			default:
				result = new DrawerItemSavedState(in, (ClassLoader)null);
		}

		return result;
	}

	@Override
	public final Object[] newArray(int size) {
		Object[] array;
		switch (this.kind) {
			case 0:
				array = new LiveList[size];
				break;
			case 1:
				array = new i0_2[size];
				break;
			case 2:
				array = new WidgetSavedState[size];
				break;
			case 3:
				array = new ComponentSavedState[size];
				break;
			case 4:
				array = new PanelSavedState[size];
				break;
			case 5:
				array = new ListSavedState[size];
				break;
			case 6:
				array = new InputSavedState[size];
				break;
			case 7:
				array = new MenuSavedState[size];
				break;
			case 8:
				array = new SheetSavedState[size];
				break;
			case 9:
				array = new ToolbarSavedState[size];
				break;
			case 10:
				array = new TabSavedState[size];
				break;
			case 11:
				array = new PickerSavedState[size];
				break;
			case 12:
				array = new EmptySavedState[size];
				break;
			case 13:
				array = new DrawerSavedState[size];
				break;
			default:
				array = new DrawerItemSavedState[size];
		}

		return array;
	}

	@Override
	public final Object createFromParcel(Parcel in, ClassLoader loader) {
		Object result;
		switch (this.kind) {
			case 0:
				// Same mapping as the overload without a loader, but the given loader is passed to
				// every constructor and read.
				result = readValueList(in, loader);
				break;
			case 1:
				result = new i0_2(in, loader);
				break;
			case 2:
				WidgetSavedState state = new WidgetSavedState(in, loader);
				state.firstValue = in.readInt();
				state.secondValue = in.readInt();
				state.nestedState = in.readParcelable(loader);
				result = state;
				break;
			case 3:
				result = new ComponentSavedState(in, loader);
				break;
			case 4:
				result = new PanelSavedState(in, loader);
				break;
			case 5:
				result = new ListSavedState(in, loader);
				break;
			case 6:
				result = new InputSavedState(in, loader);
				break;
			case 7:
				result = new MenuSavedState(in, loader);
				break;
			case 8:
				result = new SheetSavedState(in, loader);
				break;
			case 9:
				result = new ToolbarSavedState(in, loader);
				break;
			case 10:
				result = new TabSavedState(in, loader);
				break;
			case 11:
				result = new PickerSavedState(in, loader);
				break;
			case 12:
				Parcelable parcelable = in.readParcelable(loader);
				if (parcelable == null) {
					result = EmptySavedState.INSTANCE;
				} else {
					Failures.raise("superState must be null");
					result = null;
				}
				break;
			case 13:
				result = new DrawerSavedState(in, loader);
				break;
			default:
				result = new DrawerItemSavedState(in, loader);
		}

		return result;
	}
}
