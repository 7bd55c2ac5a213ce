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
internal object LoginDependencyLookup : () -> lIllllllIlll {
    /**
     * Reuses an instance already held in the container. Otherwise it calls the registered factory
     * and stores the result, so later calls find it. A missing factory or a null result throws.
     */
    override operator fun invoke(): lIllllllIlll {
        val containerKey = llll1lI1llllll.do__2()
        DebugLog.v("Запрошена зависимость с добавлением в контейнер - ", lIllllllIlll::class, "DI CONTAINER")
        // Any failure in the primary container, including its lookup throwing, falls through to
        // the fallback container built from the same key.
        return runCatching {
            val container = llll1lllIl1lllll.do__3(containerKey)
            val found = llllllllllllIl.if__3(container).firstOrNull { it is lIllllllIlll }
                ?: ((llllllllllllIl.do__4(container)[lIllllllIlll::class] as (() -> Any?)?)?.invoke()
                    ?: throw lll1lllllll1llll(llllllllllllIl.do__3(lIllllllIlll::class.qualifiedName)))
                    .also { llllllllllllIl.if__3(container).add(it) }
            // A factory result of another type is already added to the container before this
            // throws.
            found as? lIllllllIlll
                ?: throw lll1lllllll1llll(llllllllllllIl.do__3(lIllllllIlll::class.qualifiedName))
        }.getOrElse {
            val container = llIllIllll.do__2(containerKey, containerKey)
            val found = llllllllllllIl.if__3(container).firstOrNull { it is lIllllllIlll }
                ?: ((llllllllllllIl.do__4(container)[lIllllllIlll::class] as (() -> Any?)?)?.invoke()
                    ?: throw lll1lllllll1llll(IIIIIl1I1IIIIII.do__2(lIllllllIlll::class.java)))
                    .also { llllllllllllIl.if__3(container).add(it) }
            // A failure here is not caught and reaches the caller.
            found as? lIllllllIlll
                ?: throw lll1lllllll1llll(IIIIIl1I1IIIIII.do__2(lIllllllIlll::class.java))
        }
    }
}
