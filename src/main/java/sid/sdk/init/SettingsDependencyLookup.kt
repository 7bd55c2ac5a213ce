package sid.sdk.init

import logging.DebugLog
import org.koin.generated.DefaultKy.IIIIIl1I1IIIIII
import org.koin.generated.DefaultKy.lIllllllIlll
import org.koin.generated.DefaultKy.llIllIllll
import org.koin.generated.DefaultKy.lll1lllllll1llll
import org.koin.generated.DefaultKy.llll1lI1llllll
import org.koin.generated.DefaultKy.llll1lllIl1lllll
import org.koin.generated.DefaultKy.llllllllllllIl

/**
 * Достаёт [lIllllllIlll] из контейнера, создавая экземпляр при первом запросе. Если это не удалось,
 * повторяет поиск в запасном контейнере.
 */
internal object SettingsDependencyLookup : () -> lIllllllIlll {
    /**
     * Returns a held instance if present. Otherwise it invokes the registered factory once and
     * caches its result in the container. No factory or a null result raises an exception.
     */
    override operator fun invoke(): lIllllllIlll {
        val containerKey = llll1lI1llllll.do__2()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", lIllllllIlll::class, "DI CONTAINER")
        // Any exception from the primary container switches to the fallback container, keyed by
        // the same value.
        return runCatching {
            val container = llll1lllIl1lllll.do__3(containerKey)
            val found = llllllllllllIl.if__3(container).firstOrNull { it is lIllllllIlll }
                ?: ((llllllllllllIl.do__4(container)[lIllllllIlll::class] as (() -> Any?)?)?.invoke()
                    ?: throw lll1lllllll1llll(llllllllllllIl.do__3(lIllllllIlll::class.qualifiedName)))
                    .also { llllllllllllIl.if__3(container).add(it) }
            // The cast matters only for a factory result, which was already added to the container
            // even if it has the wrong type.
            found as? lIllllllIlll
                ?: throw lll1lllllll1llll(llllllllllllIl.do__3(lIllllllIlll::class.qualifiedName))
        }.getOrElse {
            val container = llIllIllll.do__2(containerKey, containerKey)
            val found = llllllllllllIl.if__3(container).firstOrNull { it is lIllllllIlll }
                ?: ((llllllllllllIl.do__4(container)[lIllllllIlll::class] as (() -> Any?)?)?.invoke()
                    ?: throw lll1lllllll1llll(IIIIIl1I1IIIIII.do__2(lIllllllIlll::class.java)))
                    .also { llllllllllllIl.if__3(container).add(it) }
            // Same check as above, but nothing catches a failure here.
            found as? lIllllllIlll
                ?: throw lll1lllllll1llll(IIIIIl1I1IIIIII.do__2(lIllllllIlll::class.java))
        }
    }
}
