/*
 * View state wrapping a list of items, with equality and hashing delegated to that list.
 */
package presentation.state;

import app.sheet.ViewState;

import engine.support.PipelineUtils;

import java.util.List;

public final class DataState extends ViewState {
  public final List items;

  public DataState(List list) {
    this.items = list;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof DataState)) {
      return false;
    }

    if (!this.items.equals(((DataState) other).items)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return this.items.hashCode();
  }

  @Override
  public final String toString() {
    // The label reads State rather than DataState, with the list placed between the prefix and
    // suffix given to PipelineUtils.concatList.
    return PipelineUtils.concatList("State(data=", ")", this.items);
  }
}
