/*
 * Wraps a single untyped delegate and exposes many unrelated callback and helper operations over
 * it, each method casting the delegate to the one type it needs. The constructor used fixes both
 * the delegate and the type code, so a method only works on an instance built with the matching
 * delegate, for example a copied Bundle for the message getters or a PolyVector array for the
 * lattice routines. The Bundle getters all funnel through getStringValue, which falls back from
 * the "gcm.n." prefix to "gcm.notification.". The type code also picks branches in
 * onApplyWindowInsets and then.
 */
package app.messaging;

import app.accessibility.ViewFilter;
import barcode.Format;
import barcode.KeyStreamProvider;
import checks.Guards;
import classfinder.ClassData;
import classfinder.DeliveryType;
import app.collections2.ListUtils;
import content.ContextSupport;
import conversion.Converter;
import conversion.Input;
import coordinator.ChildLayoutParams;
import crash.CrashHandler;
import crash.TaskAwaiter;
import crash.UncaughtTask;
import declarations.AddTimeItem;
import declarations.ClassifierDescriptor;
import declarations.SourceNode;
import descriptors.ClassDescriptor;
import deserialized.DeserializedPackage;
import digest.XofDigest;
import dispatch.ItemFactory;
import app.dispatch.SwitchFunction;
import dispatch.TraceScope;
import dispatch.Tracing;
import drawable.DrawableResource;
import ean.Ean13Encoder;
import errors.ErrorSource;
import files.DownloadedFile;
import function.UnaryFunction;
import javaresolve.PackagePart;
import lattice.EngineParams;
import lattice.PolyVector;
import lattice.Reduction;
import lazylayout.CheckoutCartContinuation;
import lazylayout.LazyListState;
import listupdate.BundlesTitle;
import listupdate.Logger2;
import mapping.BaseMviFragment;
import matrix.BitGrid;
import measure.MeasuredItem;
import names.ClassKey;
import names.QualifiedName;
import options.Options;
import de.PairHolder;
import app.search.Holder;
import profile.ResultCallback;
import radio.CheckableItem;
import radio.CheckableView;
import ui.widget.OnCheckedChangeListener;
import radio.SelectionListener;
import reflect.JavaClass;
import registry.PackageRegistry;
import reports.ReportWithSession;
import resource.Resource;
import scopes.MemberScope;
import tracking.LookupLocation;
import kotlin.collections.ArraysKt;
import viewsupport.FeedbackConfig2;
import viewsupport.InsetsCompat;
import viewsupport.RatingWrapper;
import view.coroutine.ViewTagStore;
import worker.SerialWorker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Region;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import feedback.shared.sdk.utils.exradiolayout.CompoundFrameLayoutRadioGroup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

public final class MessageHelper
        implements ResponseTransformer,
        Converter,
        SuccessContinuation,
        RatingWrapper,
        ResultCallback,
        BundlesTitle,
        KeyStreamProvider,
        DeliveryType,
        BaseMviFragment,
        ViewFilter,
        OnCheckedChangeListener
{
	/**
	 * Set once per constructor: 3 for the Context form, 2 for the Bundle form, 8 for the
	 * UncaughtTask form, 10 for the EngineParams form, or the value the caller passes.
	 */
	public final int       type;
	/**
	 * Cast on every use to the type the calling method expects; a mismatch throws
	 * ClassCastException.
	 */
	public        Object    delegate;

	/**
	 * Opens the named preferences file and checks for a marker file in the no-backup directory. If
	 * the marker is missing it is created, and any preferences already stored are then cleared, so
	 * existing values are wiped only on the call that creates the marker.
	 */
	public MessageHelper(Context context)
	{
		type = 3;

		SharedPreferences sharedPreferences;
		sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
		delegate = sharedPreferences;

		File file = ContextSupport.getNoBackupFilesDir(context);
		File file1 = new File(file, "com.google.android.gms.appid-no-backup");
		if (!file1.exists())
		{
			try
			{
				// createNewFile returns false when the file appeared in the meantime, in which
				// case the preferences are left alone.
				if (file1.createNewFile())
				{
					boolean empty;
					synchronized (this)
					{
						empty = sharedPreferences.getAll().isEmpty();
					}
					if (!empty)
					{
						synchronized (this)
						{
							// commit writes synchronously, so the cleared state is on disk before
							// the constructor returns.
							sharedPreferences
									.edit()
									.clear()
									.commit();
						}
					}
				}
			}
			catch (IOException e)
			{
				// A failure to create the marker leaves the preferences untouched and the
				// constructor still completes.
				String tag = "FirebaseMessaging";
				if (Log.isLoggable(tag, 3))
					e.getMessage();
			}
		}
	}

	public MessageHelper(Bundle bundle)
	{
		super();
		type = 2;
		// Forces a NullPointerException on a null bundle before the copy is made.
		bundle.getClass();
		// The copy keeps later changes to the caller's bundle out of this helper's reads.
		delegate = new Bundle(bundle);
	}

	/**
	 * Kind 20 stores the Ean13Encoder used by encode, kind 22 an empty concurrent map with initial
	 * capacity 16, and any other kind an empty Region.
	 */
	public MessageHelper(int kind)
	{
		super();
		type = kind;
		switch (kind)
		{
			case 20:
			{
				Ean13Encoder encoder = new Ean13Encoder(0);
				delegate = encoder;
				return;
			}
			case 22:
				delegate = (new ConcurrentHashMap<>(16));
				return;
			default:
				delegate = new Region();
		}
	}

	public MessageHelper(UncaughtTask uncaughtTask, String str)
	{
		super();
		// Type 8 selects the first branch of then, which reads the crash handler from this task.
		type = 8;
		delegate = uncaughtTask;
	}


	public MessageHelper(Object obj, int i) {
		super();
		type = i;
		delegate = obj;
	}

	/**
	 * Looks up the current read content of the list state and builds a measured item for the given
	 * id from its keys, the list scope and a new ItemFactory.
	 */
	public static MeasuredItem createState(MessageHelper holder, int id)
	{
		LazyListState lazyListState = (LazyListState) holder.delegate;

		// Reads the current content without registering a read observation
		TraceScope traceContext = Tracing.current();
		UnaryFunction readObserver = traceContext != null ? traceContext.getReadObserver() : null;
		// The finally block restores the previous scope and read observer even if getValue throws,
		// so a failed read does not leave the thread unobserved.
		TraceScope previous = Tracing.enterUnobserved(traceContext);

		CheckoutCartContinuation cartContinuation;
		try {
			cartContinuation = (CheckoutCartContinuation) lazyListState.contentState.getValue();
		} finally {
			Tracing.exitUnobserved(traceContext, previous, readObserver);
		}

		return lazyListState.provider.create(id, cartContinuation.keys, lazyListState.scope, new ItemFactory(id, cartContinuation));
	}

	public static void stripNotificationPrefix(String key)
	{
		if (key.startsWith("gcm.n."))
			key = key.substring(6);
	}

	/**
	 * True when either "gcm.n.e" or its "gcm.notification.e" form holds exactly "1"; a value such
	 * as "true" gives false.
	 */
	public static boolean hasNotificationFlag(Bundle data)
	{
		boolean flag;
		if (!"1".equals(data.getString("gcm.n.e")) && !"1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))))
		{
			flag = false;
		}
		else
		{
			flag = true;
		}

		return flag;
	}

	/**
	 * Resolves a nested class recursively: its outer class is resolved first and the nested one is
	 * looked up by short name in that descriptor's member scope. A top-level class is resolved
	 * through the first package part the registry returns for its package name. Null comes back
	 * when any step finds nothing; a nested class whose outer lookup fails is not retried through
	 * the registry.
	 */
	public ClassDescriptor resolveClassInfo(JavaClass javaClass)
	{
        javaClass.getClass();
        QualifiedName fqName = javaClass.getQualifiedName();
        Class clazz = javaClass.klass.getDeclaringClass();
        JavaClass outerClass = clazz != null ? new JavaClass(clazz) : null;
		if (outerClass != null) {
			ClassDescriptor kotlinOuterClass = resolveClassInfo(outerClass);

			MemberScope memberScope = kotlinOuterClass != null ? kotlinOuterClass.getMemberScope() : null;
			ClassifierDescriptor classifier = memberScope != null
					? memberScope.findClassifier(javaClass.getShortName(), LookupLocation.FROM_JAVA_LOADER)
					: null;

			if(classifier instanceof ClassDescriptor)
				return (ClassDescriptor)classifier;
		} else if (fqName != null) {
			// Only the first matching package part is consulted; an empty result yields null.
			PackagePart packagePart = (PackagePart) ListUtils.firstOrNull(ArraysKt.asList(((PackageRegistry) delegate).find(fqName.asString())));
			if (packagePart != null) {
				return packagePart.components.resolver.resolveClass(javaClass.getShortName(), javaClass);
			}
		}

		return null;
	}

	/**
	 * This and the other list callbacks forward unchanged to the target of the Logger2 delegate.
	 */
	@Override
	public void onInserted(int position, int count) {
		((Logger2)delegate).target.insert(position, count);
	}

	/**
	 * Dismisses the view only when the behavior's w check accepts it, sliding it a full width
	 * sideways and making it invisible. The slide is leftward when behavior.d is 0 in a
	 * right-to-left layout or 1 in a left-to-right one, otherwise rightward: a 300-pixel view in a
	 * left-to-right layout with d 0 moves by +300.
	 */
	@Override
	public boolean perform(View view) {
		SwipeDismissBehavior behavior;

		behavior = (SwipeDismissBehavior)delegate;

		if(behavior.w(view))
		{
			int rtl;
			int widthForSwipeDismiss;

			rtl = 0;
			// Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
			if(view.getLayoutDirection() == 1)
				rtl = 1;

			if(behavior.d == 0 && rtl != 0 || behavior.d == 1 && rtl == 0)
				widthForSwipeDismiss = -view.getWidth();
			else
				widthForSwipeDismiss = view.getWidth();

			WeakHashMap weakHashMap = ViewTagStore.tags;
			view.offsetLeftAndRight(widthForSwipeDismiss);
			view.setAlpha(0.0f);

			return true;
		}

		return false;
	}

	@Override
	public void onRemoved(int position, int count) {
		((Logger2)delegate).target.remove(position, count);
	}

	@Override
	public Resource transform(Resource input, Options options) {
        if(input == null)
            return null;
		else
            return new DrawableResource((Resources) delegate, input);
	}

	@Override
	public Object apply(Object o) {
        DownloadedFile localModel = (DownloadedFile) o;
        return Optional.ofNullable(((BaseMviFragment) delegate).apply(localModel));
    }

	/**
	 * Builds the matrix used by generateKeyStream and multiplyAndAccumulate: one PolyVector per
	 * row, with the row count taken from the parameter set.
	 */
	public MessageHelper(EngineParams paramSet) {

		type = 10;
		int k = paramSet.rows;
		this.delegate = new PolyVector[k];

		for(int i = 0; i < k; ++i) {
			((PolyVector[])this.delegate)[i] = new PolyVector(paramSet, 1);
		}
	}

	/**
	 * Leaves the delegate null, so methods that cast it fail until it is assigned.
	 */
	public MessageHelper(int i, boolean b) {
		super();
		type = i;
	}

	@Override
	public ClassData findClassData(ClassKey classId) {
		classId.getClass();
		final AddTimeItem provider = (AddTimeItem) delegate;
		final QualifiedName fqName = classId.packageName;
		fqName.getClass();
		List list = new ArrayList();
		provider.collectFragments(fqName, list);
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			SourceNode node = (SourceNode) iterator.next();
			if (node instanceof DeserializedPackage) {
				final ClassData classData = ((DeserializedPackage)node).classFinder.findClassData(classId);
				if (classData != null) {
					return classData;
				}
			}
		}
		return null;
	}

	@Override
	public void onResult(int code, Object data) {
		if(code == 6 || code == 7 || code == 8) {
			Throwable throwable = (Throwable)data;
		}

		((ProfileInstallReceiver)delegate).setResultCode(code);
	}

	@Override
	public void onMoved(int from, int to) {
		((Logger2)delegate).target.move(from, to);
	}

	/**
	 * The type picks the view in the delegate: 18 an AppBarLayout, 13 a CoordinatorLayout,
	 * anything else a CollapsingToolbarLayout. Each stores the insets, and the first and last
	 * store null when the view does not fit system windows. Layout is only requested when the
	 * stored value changes, so repeated identical insets cost nothing.
	 */
	@Override
	public FeedbackConfig2 onApplyWindowInsets(View view, FeedbackConfig2 windowInsets) {
		switch (type) {
			case 18: {
				FeedbackConfig2 windowInsets2 = null;
				com.google.android.material.appbar.AppBarLayout appBarLayout = ((com.google.android.material.appbar.AppBarLayout) this.delegate);
				if (appBarLayout.getFitsSystemWindows()) {
					windowInsets2 = windowInsets;
				}
				if (!Objects.equals(((com.google.android.material.appbar.AppBarLayout) this.delegate).g, windowInsets2)) {
					((com.google.android.material.appbar.AppBarLayout) this.delegate).g = windowInsets2;
					((com.google.android.material.appbar.AppBarLayout) this.delegate).setWillNotDraw(!(appBarLayout.x != null && appBarLayout.getTopInset() > 0));
					((com.google.android.material.appbar.AppBarLayout) this.delegate).requestLayout();
				}
				return windowInsets;
			}
			case 13: {
				InsetsCompat insetsCompat = windowInsets.impl;
				// Besides storing the insets, field o records whether the top inset is positive;
				// drawing is skipped only when that is false and there is no background.
				if (!Objects.equals(((CoordinatorLayout) this.delegate).n, windowInsets)) {
					((CoordinatorLayout) this.delegate).n = windowInsets;
					((CoordinatorLayout) this.delegate).o = windowInsets.topInset() > 0;
					((CoordinatorLayout) this.delegate).setWillNotDraw(!((CoordinatorLayout) this.delegate).o && ((CoordinatorLayout) this.delegate).getBackground() == null);
					if (!insetsCompat.isConsumed()) {
						int childCount = ((CoordinatorLayout) this.delegate).getChildCount();
						for (int numChild = 0; numChild < childCount; numChild++) {
							View child = ((CoordinatorLayout) this.delegate).getChildAt(numChild);
							WeakHashMap weakHashMap = ViewTagStore.tags;
							if (child.getFitsSystemWindows() && ((ChildLayoutParams) child.getLayoutParams()).behavior != null && insetsCompat.isConsumed()) {
								break;
							}
						}
					}
					((CoordinatorLayout) this.delegate).requestLayout();
				}
				return windowInsets;
			}
			default: {
				FeedbackConfig2 windowInsets5 = null;
				com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout = ((com.google.android.material.appbar.CollapsingToolbarLayout) this.delegate);
				if (collapsingToolbarLayout.getFitsSystemWindows()) {
					windowInsets5 = windowInsets;
				}
				if (!Objects.equals(collapsingToolbarLayout.E, windowInsets5)) {
					collapsingToolbarLayout.E = windowInsets5;
					collapsingToolbarLayout.requestLayout();
				}
				// Unlike the other two branches, this one returns consumed insets, so views
				// further down see no remaining insets.
				return windowInsets.impl.consume();
			}
		}
	}

	@Override
	public Object convert(Input input)
	{
        UnaryFunction function0 = ((UnaryFunction) delegate);
        return function0.invoke(input);
	}

	/**
	 * Fills every matrix polynomial with 256 coefficients sampled from an extendable-output
	 * digest. Each entry (i, k) is seeded with the seed followed by a two-byte little-endian nonce
	 * i*256 + k; for row 1, column 2 the nonce is 258, written as bytes 2 then 1. Different
	 * entries therefore draw from different digest streams.
	 */
	public void generateKeyStream(byte[] seed) {
		for(int i = 0; i < ((PolyVector[])this.delegate).length; ++i) {
			PolyVector vector = ((PolyVector[])this.delegate)[i];
			int j = i << 8;

			for(int k = 0; k < vector.polys.length; ++k) {
				Holder poly = vector.polys[k];
				short s = (short)(j + k);
				PairHolder pair = (PairHolder) poly.symmetric;
				XofDigest digest = (XofDigest) pair.first;

				// Sized 842 so that a carry of up to two bytes plus one 168-byte squeeze still
				// fits.
				byte[] buffer = new byte[842];
				// Re-initialising per polynomial discards the previous entry's absorbed input.
				digest.init(digest.bitLength);

				byte[] nonce = new byte[]{(byte) s, (byte) (s >> 8)};
				digest.update(seed, 0, seed.length);
				digest.update(nonce, 0, 2);

				int numBytes = 840;
				digest.squeeze(buffer, 0, 840);

				// Squeezes more output until all 256 coefficients are sampled, carrying leftover bytes forward
				for(int count = Holder.rejectUniform(poly, 0, 256, buffer, 840);
						count < 256;
						count += Holder.rejectUniform(poly, count, 256 - count, buffer, numBytes))
				{
					// The code treats the buffer in 3-byte groups, so a trailing partial group is
					// moved to the front before refilling; for 840 or 168 bytes the remainder is 0
					// and the refill starts at index 0.
					int leftover = numBytes % 3;

					for(int m = 0; m < leftover; m++)
					{
						buffer[m] = buffer[numBytes - leftover + m];
					}

					digest.squeeze(buffer, leftover, 168);

					numBytes = 168 + leftover;
				}

			}
		}

	}

	/**
	 * A UPC-A code is encoded as EAN-13 with a leading "0", so "036000291452" becomes
	 * "0036000291452". Any other format is reported through Guards.illegalArgument with the format
	 * named, and null is returned if that call comes back.
	 */
	@Override
	public BitGrid encode(String contents, Format format) {
		if(format == Format.UPC_A) {
			Ean13Encoder eanEncoder = (Ean13Encoder)this.delegate;
			Object prefix = "0";
			String value = String.valueOf(contents);
			contents = ((String)prefix).concat(value);
			return eanEncoder.encode(contents, Format.EAN_13);
		} else {
			contents = String.valueOf(format);
			contents = "Can only encode UPC-A, but got ".concat(contents);
			Guards.illegalArgument(contents);
			return null;
		}
	}

	@Override
	public void onChanged(int position, int count, Object payload) {
		((Logger2)this.delegate).target.change(position, count, payload);
	}

	/**
	 * While group.c is true the method returns at once. It is set around the unchecking of the
	 * previously checked item, so callbacks raised by that unchecking do nothing. When no item was
	 * checked before, the group's listener first gets onFirstSelection.
	 */
	@Override
	public void onCheckedChanged(CheckableView checkableView, boolean checked) {
		CompoundFrameLayoutRadioGroup group = (CompoundFrameLayoutRadioGroup) delegate;
		if (group.c) {
			return;
		}
		int checkedRadioButtonId = group.getCheckedRadioButtonId();
		int noSelection = -1;
		if (checkedRadioButtonId == -1) {
			SelectionListener listener = group.e;
			if (listener != null) {
				listener.onFirstSelection();
			}
		}
		group.c = true;
		if (group.getCheckedRadioButtonId() != -1) {
			View view = group.findViewById(group.getCheckedRadioButtonId());
			if (view != null && view instanceof CheckableItem) {
				((CheckableItem) view).setChecked(false);
			}
		}
		group.c = false;
		int id = checkableView.getId();
		// Passes the view's id when it became checked, or -1 when it was unchecked.
		CompoundFrameLayoutRadioGroup.b(group, checked ? id : noSelection);
	}

	/**
	 * True for "1" or any case of "true"; a missing key gives false.
	 */
	public boolean getBoolean(String key) {
		String str = getStringValue(key);
		if (!"1".equals(str) && !Boolean.parseBoolean(str)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns null for a missing or empty value and for text that is not a valid int.
	 */
	public Integer getInteger(String key) {
		String stringValue = getStringValue(key);
		if (TextUtils.isEmpty(stringValue)) {
			return null;
		}
		try {
			return Integer.parseInt(stringValue);
		} catch (NumberFormatException e) {
			stripNotificationPrefix(key);
			return null;
		}
	}

	/**
	 * Returns null for a missing or empty value and for text that is not a JSON array.
	 */
	public JSONArray getJsonArray(String key) {
		String stringValue = getStringValue(key);
		if (TextUtils.isEmpty(stringValue)) {
			return null;
		}
		try {
			return new JSONArray(stringValue);
		} catch (JSONException e) {
			stripNotificationPrefix(key);
			return null;
		}
	}

	/**
	 * Expects a three-element array: a colour string parsed by Color.parseColor, then two ints.
	 * ["#FF0000", 100, 200] gives {-65536, 100, 200}. A wrong length, an unparsable colour or a
	 * parsed colour of -16777216 gives null.
	 */
	public int[] getLightSettings() {
		JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
		if (jsonArray == null) {
			return null;
		}
		int[] argbToColor = new int[3];
		try {
			if (jsonArray.length() != 3) {
				throw new JSONException("lightSettings don't have all three fields");
			}
			int intValue = Color.parseColor(jsonArray.optString(0));
			if (intValue == -16777216) {
				throw new IllegalArgumentException("Transparent color is invalid");
			}
			argbToColor[0] = intValue;
			argbToColor[1] = jsonArray.optInt(1);
			argbToColor[2] = jsonArray.optInt(2);
			return argbToColor;
		} catch (JSONException unused) {
			jsonArray.toString();
			return null;
		} catch (IllegalArgumentException e) {
			jsonArray.toString();
			e.getMessage();
			return null;
		}
	}

	/**
	 * Reads key + "_loc_args" as a JSON array and turns each element into its string form; no
	 * array gives null.
	 */
	public Object[] getLocalizationArgs(String key) {
		JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
		if (jsonArray == null) {
			return null;
		}
		int length = jsonArray.length();
		String[] strArr = new String[length];
		for (int i = 0; i < length; i++) {
			strArr[i] = jsonArray.optString(i);
		}
		return strArr;
	}

	public String getLocalizationKey(String key) {
		return getStringValue(key.concat("_loc_key"));
	}

	/**
	 * Tries the field's own value first, then its "_loc_key" entry as the name of a string
	 * resource in the package str. With "_loc_args" present the resource is formatted with them. A
	 * missing resource (id 0) or too few format arguments gives null.
	 */
	public String getLocalizedString(String str, Resources resources, String str2) {
		String stringValue = getStringValue(str2);
		if (!TextUtils.isEmpty(stringValue)) {
			return stringValue;
		}
		String locKeyForField = getLocalizationKey(str2);
		if (TextUtils.isEmpty(locKeyForField)) {
			return null;
		}
		int identifier = resources.getIdentifier(locKeyForField, "string", str);
		if (identifier == 0) {
			stripNotificationPrefix(str2.concat("_loc_key"));
			return null;
		}
		Object[] locArgsForField = getLocalizationArgs(str2);
		if (locArgsForField == null) {
			return resources.getString(identifier);
		}
		try {
			return resources.getString(identifier, locArgsForField);
		} catch (MissingFormatArgumentException unused) {
			stripNotificationPrefix(str2);
			Arrays.toString(locArgsForField);
			return null;
		}
	}

	/**
	 * A null report always yields a task already completed with null. For type 8 the result waits
	 * on both the pending send and the queued-report send. Otherwise both sends are started
	 * without waiting, the reportsSent source is completed, and an already completed task is
	 * returned.
	 */
	@Override
	public Task then(Object o) {
        switch (type) {
			case 8: {
				CrashHandler crashHandler = ((UncaughtTask) this.delegate).crashHandler;
				ReportWithSession crashlyticsReportWithSessionId2 = (ReportWithSession) o;
				if (crashlyticsReportWithSessionId2 == null) {
					return Tasks.forResult(null);
				}
				return Tasks.whenAll(CrashHandler.sendPending(crashHandler), crashHandler.reportManager.sendQueued(null, crashHandler.executors.common));
			}
			default: {
				ReportWithSession crashlyticsReportWithSessionId3 = (ReportWithSession) o;
				PairHolder pairHolder = (PairHolder) this.delegate;
				if (crashlyticsReportWithSessionId3 == null) {
					return Tasks.forResult(null);
				}
				CrashHandler crashHandler3 = (CrashHandler) pairHolder.second;
				CrashHandler.sendPending(crashHandler3);
				crashHandler3.reportManager.sendQueued(null, crashHandler3.executors.common);
				crashHandler3.reportsSent.trySetResult(null);
				return Tasks.forResult(null);
			}
		}
	}

	/**
	 * Only a "gcm.n." key absent from the bundle falls back to its "gcm.notification." form: if
	 * "gcm.n.title" is missing but "gcm.notification.title" is present, the latter is read.
	 * Otherwise the key is read as given.
	 */
	public String getStringValue(String key) {
		Bundle bundle = (Bundle) this.delegate;
		if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
			String altKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
			if (bundle.containsKey(altKey)) {
				key = altKey;
			}
		}
		return bundle.getString(key);
	}

	/**
	 * Needs at least two entries; a one-element or malformed array gives null, and each element is
	 * read as a long.
	 */
	public long[] getVibrateTimings() {
		JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
		if (jsonArray == null) {
			return null;
		}
		try {
			if (jsonArray.length() <= 1) {
				throw new JSONException("vibrateTimings have invalid length");
			}
			int length = jsonArray.length();
			long[] jArr = new long[length];
			for (int i = 0; i < length; i++) {
				jArr[i] = jsonArray.optLong(i);
			}
			return jArr;
		} catch (JSONException | NumberFormatException unused) {
			jsonArray.toString();
			return null;
		}
	}

	/**
	 * Holds the crash handler's lock while an UncaughtTask is chained onto the common serial
	 * worker and waited on. The tail is replaced under the worker's lock, so tasks run in
	 * submission order. Any failure while waiting is swallowed, so the caller always returns.
	 */
	public void handleUncaughtException(ErrorSource errorSource, Thread thread, Throwable ex) {

		CrashHandler crashHandler;

		crashHandler = (CrashHandler) delegate;

		synchronized (crashHandler) {
			Objects.toString(ex);
			thread.getName();
			com.bumptech.glide.d_2.M();
			UncaughtTask uncaughtTask;

			long currentTimeMillis = System.currentTimeMillis();
			SerialWorker worker = crashHandler.executors.common;
			uncaughtTask = new UncaughtTask(crashHandler, currentTimeMillis, ex, thread, errorSource);

			Task task;
			synchronized (worker.lock) {
				task =
						worker.tail =
								worker.tail.continueWithTask(worker.executor, new SwitchFunction(uncaughtTask, 13));
			}

			try {
				TaskAwaiter.await(task);
			} catch (Exception unused) {
			}
		}
	}

	/**
	 * Returns a copy keeping only "from" and keys starting with "google.c.a."; the keys come from
	 * the original bundle so that removing from the copy does not disturb the iteration.
	 */
	public Bundle stripNonFcmData() {
		Bundle bundle = new Bundle((Bundle) delegate);
		Iterator it = ((Bundle) this.delegate).keySet().iterator();
		while (it.hasNext()) {
			String str = (String) it.next();
			if (!str.startsWith("google.c.a.") && !str.equals("from")) {
				bundle.remove(str);
			}
		}
		return bundle;
	}

	/**
	 * For each matrix row, sets the matching result polynomial to the sum over columns of the
	 * coefficient-wise products of row entries and vector entries. Every product is
	 * Montgomery-reduced, but the running sums use plain int addition. The first column is written
	 * directly, overwriting the previous result, and later columns are added to it.
	 */
	public void multiplyAndAccumulate(PolyVector result, PolyVector vector) {
		Holder[] vectorPolys = vector.polys;
		for(int row = 0; row < ((PolyVector[])this.delegate).length; ++row) {
			Holder target = result.polys[row];
			PolyVector matrixRow = ((PolyVector[])this.delegate)[row];
			EngineParams params = (EngineParams) target.params;
			int[] product = new int[256];

			Holder rowFirst = matrixRow.polys[0];
			Holder vectorFirst = vectorPolys[0];
			for(int n = 0; n < 256; ++n) {
				int reduced = Reduction.montgomeryReduce((long) ((int[]) rowFirst.coeffs)[n] * ((int[]) vectorFirst.coeffs)[n]);
				((int[]) target.coeffs)[n] = reduced;
			}

			for(int column = 1; column < params.columns; ++column) {
				Holder rowPoly = matrixRow.polys[column];
				Holder vectorPoly = vectorPolys[column];

				for(int n = 0; n < 256; ++n) {
					product[n] = Reduction.montgomeryReduce((long) ((int[]) rowPoly.coeffs)[n] * ((int[]) vectorPoly.coeffs)[n]);
				}

				for(int n = 0; n < 256; ++n) {
					((int[]) target.coeffs)[n] += product[n];
				}
			}
		}

	}

}
