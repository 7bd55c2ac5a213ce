/*
 * Shows the ELK root screen. It reads the stored user ID and stops early, leaving only a spacer,
 * when that ID is empty. Otherwise it gets a lllllllllll1lll ViewModel keyed by the parameters'
 * hash plus the user ID, and derives loading, error and target-reached flags from that ViewModel's
 * state. Three LaunchedEffect blocks are keyed to the ViewModel, the error flag, and the target
 * flag with parts of the state, so each one restarts when its keys change. renderScreen then
 * stacks the root model's elements in a Column, picking a composable by element type and adding a
 * separator call between neighbours except next to llllI1lllll1lllll items.
 */
package sid.sdk.ui.screens.compose.elk.root

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.generated.DefaultKy.I1II1II
import org.koin.generated.DefaultKy.I1III1II
import org.koin.generated.DefaultKy.I1IIIIIIIII
import org.koin.generated.DefaultKy.I1IIIIIIl1III
import org.koin.generated.DefaultKy.II1IIIIIIIIII1III
import org.koin.generated.DefaultKy.II1IIIIIIIIl1IIII
import org.koin.generated.DefaultKy.III1II1IIIII
import org.koin.generated.DefaultKy.III1IIIIIII
import org.koin.generated.DefaultKy.III1IIIIIII1IIII
import org.koin.generated.DefaultKy.IIII
import org.koin.generated.DefaultKy.IIIIIIIII1II
import org.koin.generated.DefaultKy.IIIIIIIIIlIIIIIII
import org.koin.generated.DefaultKy.IIIIIIlIII
import org.koin.generated.DefaultKy.IIIIIl1IIII1IIIIIII
import org.koin.generated.DefaultKy.IIIIl11IIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIIII
import org.koin.generated.DefaultKy.IIIIlIIIIIlIIIII
import org.koin.generated.DefaultKy.Il1IIIII1III
import org.koin.generated.DefaultKy.Il1IIIIIII1III
import org.koin.generated.DefaultKy.IlIIIII
import org.koin.generated.DefaultKy.IlIIIIIIIIIII
import org.koin.generated.DefaultKy.IlIIIIIIIIIlIII
import org.koin.generated.DefaultKy.l1IIIIIII1I
import org.koin.generated.DefaultKy.l1lllllll1lll
import org.koin.generated.DefaultKy.lIllllllIlll
import org.koin.generated.DefaultKy.lll1lll
import org.koin.generated.DefaultKy.lll1llllllllllll
import org.koin.generated.DefaultKy.llllI1lllll1lllll
import org.koin.generated.DefaultKy.llllI1llllll1lllll
import org.koin.generated.DefaultKy.llllIllllllIllllll
import org.koin.generated.DefaultKy.lllll1llllllll
import org.koin.generated.DefaultKy.lllllll
import org.koin.generated.DefaultKy.lllllll1lll
import org.koin.generated.DefaultKy.lllllllIl
import org.koin.generated.DefaultKy.lllllllllll1lll
import org.koin.generated.DefaultKy.llllllllllll1l
import org.koin.generated.DefaultKy.llllllllllll1ll
import org.koin.generated.DefaultKy.q
import org.koin.generated.DefaultKy.w_2
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    callback: ck.a_2,
    parameters: ELKContainerParameters = ELKContainerParameters(),
) {
    // The lazy delegate is a plain local and is not remembered, so a new one is built on every
    // recomposition; its initializer runs when the next line first reads it.
    val standStorage: lIllllllIlll by lazy(LazyThreadSafetyMode.SYNCHRONIZED, IIIIIIIII1II.do__2)
    // The cast to IIIIIIIIIlIIIIIII throws ClassCastException if the stored instance is another
    // type.
    val userID = IIII.do__2((standStorage as IIIIIIIIIlIIIIIII).try_())
    val userIdState = remember { mutableStateOf("") }
    // Only the exact empty string counts as missing, so an ID of spaces passes. Returning here
    // means no ViewModel is obtained and none of the effects below start.
    if (userID.value == "") {
        Spacer(modifier = Modifier.height(I1II1II.do__2()))
        Il1IIIIIII1III.do__5("ELK", "Необходимо установить userID")
        return
    }

    // Writes only on change, so recompositions that keep the same ID cause no state write.
    if (userID.value != userIdState.value) {
        userIdState.value = userID.value
    }
    // Keyed on parameters, so a non-equal parameters object rebuilds this placeholder root. A null
    // containerName falls back to the fixed name.
    val rootElementState = remember(parameters) {
        mutableStateOf(
            III1II1IIIII(
                name = parameters.containerName ?: "!ITS_ELK_ROOT_SCREEN!",
                screenName = lllllll1lll.do__2(parameters),
                screenType = IIIIlIIIIIlIIIII.do__2(parameters.containerName),
            )
        )
    }
    // Fallback root, used whenever the ViewModel state holds no III1II1IIIII.
    val rootElementValue = rootElementState.value

    // A separate ViewModel per parameters and user pair
    val viewModelKey = "${parameters.hashCode()}${userIdState.value}"

    val owner = LocalViewModelStoreOwner.current
    // Without an owner no ViewModel can be obtained, so composition of this screen ends here.
    if (owner == null) {
        tn.e_2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        return
    }

    // The composer is captured outside remember so the lambda below can pass it on.
    val composer = currentComposer
    // Remembered by viewModelKey. For example, hash 12345 with user "u1" gives "12345u1";
    // switching to user "u2" gives "12345u2" and so a different ViewModel instance.
    val keyWithId = llllllllllll1ll.do__3(
        remember(viewModelKey, null) {
            I1IIIIIIl1III.do__2(owner, lllllllllll1lll::class, viewModelKey, null, 2, null, composer)
        }
    ) as lllllllllll1lll
    val elkState = IIII.do__2(keyWithId.do__7())

    // Keyed only on the ViewModel, so the block restarts only when a new key yields a new
    // instance.
    LaunchedEffect(keyWithId, IlIIIIIIIIIII(keyWithId, rootElementState, null))
    // Rebuilt whenever if__2() returns a value not equal to the last one; the five colours below
    // are all read from it.
    val propertyState = remember(elkState.value.if__2()) {
        mutableStateOf(elkState.value.if__2())
    }
    val primaryColor = IlIIIII.for_(propertyState.value)
    val secondaryColor = IlIIIII.do__2(propertyState.value)
    val tertiaryColor = IlIIIII.if__2(propertyState.value)
    val surfaceColor = IlIIIII.new_(propertyState.value)
    val backgroundColor = IlIIIII.try_(propertyState.value)

    // A configured elkHorizontalPadding of 16 becomes 16.dp; null falls back to I1II1II.new_().
    val paddingLateral = remember(propertyState.value.for_().dimensions) {
        mutableStateOf(propertyState.value.for_().dimensions.elkHorizontalPadding?.dp ?: I1II1II.new_())
    }

    val elementCallback = IIIIIIlIII(keyWithId, callback)

    // The safe cast means a null result or any other type from do__2() falls back to the
    // placeholder root.
    val rootModel = elkState.value.do__2() as? III1II1IIIII ?: rootElementValue

    // new_() marks the error case and cancels loading, so error takes precedence.
    val isLoading = elkState.value.try_() && !elkState.value.new_()

    // Needs the model's isFill flag; like loading, it is false during an error.
    val isTargetReached = rootModel.isFill && !elkState.value.new_()

    val isError = elkState.value.new_()
    // Restarts each time isError flips between true and false.
    LaunchedEffect(isError, llllllllllll1l(isError, keyWithId, rootModel, propertyState, null))

    // Restarts when the target flag or any of the three state parts changes.
    LaunchedEffect(
        isTargetReached,
        elkState.value.do__2(),
        elkState.value.try_(),
        elkState.value.for_(),
        block = II1IIIIIIIIl1IIII(isTargetReached, keyWithId, elkState, rootElementState, null),
    )

    // Branches are tried in order. Error excludes the other two, but loading and target can both
    // be true, and then loading wins. When no flag is set, nothing is drawn.
    when {
        isLoading -> {
            I1III1II.do__2(
                minimalHeight = parameters.elkLoaderContainerMinimalHeight ?: I1II1II.if__2(),
                color = primaryColor,
            )
        }

        isError -> {
            // The error view appears only when propertyState.new_() holds and no containerName was
            // given, so named containers show nothing on error.
            if (propertyState.value.new_() && parameters.containerName == null) {
                l1IIIIIII1I.do__4(
                    errorType = propertyState.value.for_().elkErrorType,
                    config = propertyState.value.for_(),
                    modifier = modifier.padding(horizontal = paddingLateral.value),
                    callback = lllllllIl(keyWithId, rootModel),
                )
            }
        }

        isTargetReached -> {
            // The let returns elementCallback, so that is what the elements receive.
            renderScreen(
                modifier = modifier,
                elkScreen = rootModel,
                primaryColor = primaryColor,
                secondaryColor = secondaryColor,
                tertiaryColor = tertiaryColor,
                surfaceColor = surfaceColor,
                backgroundColor = backgroundColor,
                paddingHorizontal = paddingLateral.value,
                callback = callback.let { elementCallback },
            )
        }
    }

}

/** Renders the root's elements one under another, with spacers between neighbouring elements. */
@Composable
fun renderScreen(
    modifier: Modifier,
    elkScreen: III1II1IIIII,
    primaryColor: Color,
    secondaryColor: Color,
    tertiaryColor: Color,
    surfaceColor: Color,
    backgroundColor: Color,
    paddingHorizontal: Dp,
    callback: ck.p_2,
) {
    // Remembered by else_, so a non-equal element list replaces the shown list.
    val elements = remember(elkScreen.else_) { mutableStateOf(elkScreen.else_) }
    Column(modifier = androidx.compose.foundation.layout.c_2.j(modifier.fillMaxWidth(), 1)) {
        // Nested III1II1IIIII entries and unknown types draw nothing, but the separator check
        // below still applies to them.
        elements.value.forEachIndexed { index, data ->
            when (data) {
                is III1II1IIIII -> {}
                is III1IIIIIII -> q.do__2(data, Modifier.padding(horizontal = paddingHorizontal), primaryColor, callback)
                is lll1lll -> llllIllllllIllllll.do__2(
                    data,
                    callback,
                    secondaryColor = secondaryColor,
                    tertiaryColor = tertiaryColor,
                    backgroundColor = backgroundColor,
                    surfaceColor = surfaceColor,
                )
                is lllll1llllllll -> w_2.do__2(data, Modifier.padding(horizontal = paddingHorizontal), callback)
                is lllllll -> IIIIlIIIIIIII.do__2(
                    data,
                    Modifier.padding(horizontal = paddingHorizontal),
                    primaryColor,
                    callback,
                )
                is llllI1llllll1lllll -> IIIIIl1IIII1IIIIIII.do__2(
                    data,
                    Modifier.padding(horizontal = paddingHorizontal),
                    primaryColor,
                    secondaryColor,
                    tertiaryColor,
                    backgroundColor,
                    surfaceColor,
                    callback,
                )
                is IlIIIIIIIIIlIII -> III1IIIIIII1IIII.do__2(
                    data,
                    Modifier.padding(horizontal = paddingHorizontal),
                    primaryColor,
                    callback,
                )
                is l1lllllll1lll -> lll1llllllllllll.do__2(data, Modifier, callback)
                is IIIIl11IIIIII -> I1IIIIIIIII.do__3(data, Modifier, callback)
                is llllI1lllll1lllll -> {
                    // Tells the item whether the element before it is the same type; the first
                    // element has none, so this is false.
                    val previousIndex = index - 1
                    val isPreviousSame = if (previousIndex >= 0) {
                        (elements.value[previousIndex] as? llllI1lllll1lllll) != null
                    } else {
                        false
                    }
                    // For a list of three, index 0 gets isFirst and index 2 gets isLast.
                    II1IIIIIIIIII1III.do__2(
                        data,
                        isFirst = index == 0,
                        isLast = elements.value.lastIndex == index,
                        isPreviousSame = isPreviousSame,
                    )
                }
                is ELKCustomElement -> Il1IIIII1III.do__2(data, Modifier, callback)
                else -> {}
            }
            // Null past the end of the list.
            val nextData: ELKData? = elements.value.getOrNull(index + 1)
            // The height-I1II1II.L0 call runs after an element unless it is last or it or its
            // neighbour is llllI1lllll1lllll. For [A, D] it runs once, after A; for [A, B, C] with
            // B of that type it never runs.
            if (elements.value.lastIndex != index && data !is llllI1lllll1lllll && nextData !is llllI1lllll1lllll) {
                d0.c_2.b(Modifier.height(I1II1II.L0))
            }
        }
    }
}
