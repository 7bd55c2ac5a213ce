// The rest of ClickAction (app/catalog/search/ClickAction.java), kept out of the build: its kinds other than 0 (the
// history chip's close icon), whose classes exist nowhere (cloud.galvenor.mobile_sdk.ExtensionsKt.a,
// app.filters.chips.ChipGroupViewHolder, selection.ChipSelection) or are out (feedback.ui.FeedbackFormView, the store
// selection map's CardItemBinding). They go back into ClickAction.onClick's switch, in this order, once those come in.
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
            // Kind 4, CounterButtonSView's click, is written out in CounterButtonSView. Every kind
            // above 4 opens payload as a URL. Nothing starts without an activity, and any exception,
            // such as no app handling the intent, is swallowed so the click can't crash.
            default:
                FeedbackFormView formView = (FeedbackFormView) target;
                String url = (String) payload;
                try {
                    Activity activity = formView.hostProvider.getActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                } catch (Exception ex) {
                }
                break;
*/
