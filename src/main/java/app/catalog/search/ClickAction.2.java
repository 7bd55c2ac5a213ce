// The rest of ClickAction (app/catalog/search/ClickAction.java), kept out of the build: its kinds other than 0 (the
// history chip's close icon), whose classes exist nowhere (cloud.galvenor.mobile_sdk.ExtensionsKt.a,
// app.filters.chips.ChipGroupViewHolder, selection.ChipSelection) or lack what kind 2 calls (the store selection screen's view
// model has no onEvent; the feedback form's URL kinds, above 4, are back in ClickAction). They go back into ClickAction.onClick's
// switch, in this order, once those come in.
package app.catalog.search;

/*
            case 1:
                ExtensionsKt.a((View) target, (View.OnClickListener) payload, view);
                break;
            case 2:
                StoreSelectionFragment fragment = (StoreSelectionFragment) target;
                CardItemBinding binding = (CardItemBinding) payload;
                int defaultIndex = StoreSelectionFragment.DEFAULT_INDEX;
                // String.valueOf turns a null text into the string "null" rather than failing.
                fragment.getViewModel().onEvent(new AddressSearchEvent(String.valueOf(((AppCompatEditText) binding.counterButton).getText())));
                break;
            case 3:
                ChipGroupViewHolder holder = (ChipGroupViewHolder) target;
                ChipSelection selection = (ChipSelection) payload;
                holder.selectListener.invoke(selection);
                break;
*/
