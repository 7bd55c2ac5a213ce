package app.dispatch

import app.paging.z0_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.q1_2
import androidx.room.c1_2
import app.checkout.DefaultEvent
import app.checkout.EventHandler
import app.callbacks.UploadFilesViewModel
import connectivity.FragmentDelegate
import app.ui.holders.ClickableItem
import d10.FragmentCallback
import d10.OrdersComponent
import d30.BonusCardState
import app.sheet.BaseFragment
import app.sheet.BaseMviFragment
import app.sheet.MviBottomSheetFragment
import e10.ListDivider
import app.ui.models.ButtonItem
import app.ui.models.MenuItemModel
import app.ui.models.TitleModel
import app.search.DialogHost
import app.favorites.ui.ScreenEvent
import app.media.MediaFile
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.DisposableHandle
import ru.zenvenix.feature.favorites.ui.FavoritesFragment
import ru.zenvenix.ui.main.orders.OrdersFragment
import ru.zenvenix.ui.main.store_selection.dialogs.partner_info.PartnerInfoBottomSheet
import ru.zenvenix.ui.utils.design_components.profile_bonus_card_view.ProfileBonusCardView
import app.paging2.DependencyWrapper

/**
 * The rest of [SwitchDispatcher2.invoke]: the branches whose bodies need classes that are still out of the
 * build (this file is on out-of-build.txt). Kinds 0-5, 11, 12 and 20 were the served libraries' own lambdas
 * (Compose's snapshot observer, paging, lifecycle, room, kotlinx-serialization, okio's resource file system),
 * which those libraries hold. Each other branch goes back into SwitchDispatcher2 when its classes come in.
 */
internal fun SwitchDispatcher2.invokeRest(): Any? {
      return when (kind) {
          0 -> {
              val observer = target as h0_2
              do {
                  synchronized(observer.g) {
                      // c guards against a nested pass. The lock is reentrant, so a call from
                      // inside a callback on the same thread sees c set and does nothing.
                      if (!observer.c) {
                          observer.c = true

                          try {
                              val scopeMaps = observer.f
                              val content = scopeMaps.a
                              val size = scopeMaps.c
                              for (index in 0 until size) {
                                  val scopeMap = content[index] as g0_2
                                  val invalidated = scopeMap.g
                                  val onChanged = scopeMap.a
                                  val elements = invalidated.b
                                  val metadata = invalidated.a
                                  val lastIndex = metadata.size - 2
                                  if (lastIndex >= 0) {
                                      var groupIndex = 0
                                      while (true) {
                                          var slots = metadata[groupIndex]
                                          // only groups that hold at least one full slot are visited
                                          if ((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                              // Every group but the last has 8 slots and the last
                                              // has 7. For groupIndex < lastIndex the difference
                                              // is negative, its inverse is non-negative and the
                                              // shift gives 0, so 8 slots. At groupIndex ==
                                              // lastIndex the inverse is -1 and the shift gives 1,
                                              // so 7 slots.
                                              val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                              for (slot in 0 until slotCount) {
                                                  // A slot byte below 0x80 (high bit clear) marks a
                                                  // full slot. Empty and deleted slots are skipped.
                                                  if ((slots and 0xffL) < 0x80L) {
                                                      // Eight slots per group, so group 2, slot 3 reads
                                                      // element 19.
                                                      onChanged.invoke(elements[(groupIndex shl 3) + slot])
                                                  }
                                                  slots = slots shr 8
                                              }
                                              // Only the final group has fewer than 8 slots, so
                                              // this ends the scan after the last group.
                                              if (slotCount != 8) {
                                                  break
                                              }
                                          }
                                          if (groupIndex == lastIndex) {
                                              break
                                          }
                                          groupIndex++
                                      }
                                  }
                                  // Cleared only after every callback has run. An exception in a
                                  // callback skips the clear for this map.
                                  invalidated.b()
                              }
                          } finally {
                              // Reset in finally so a throwing callback cannot leave the flag set
                              // and block every later pass.
                              observer.c = false
                          }
                      }
                  }
              } while (observer.a())

              Unit
          }
          1 -> {
              val event = rj.n_2.B0(((target as a5.t0_2).b.a.c as a5.a0_2).c())
              // Only a z0_2 whose a_4 is REFRESH is returned. Any other result becomes null.
              if (event is z0_2 && event.a_4 == a5.q0_2.REFRESH) event else null
          }
          2 -> {
              (target as a5.e_2).l.tryEmit(Unit)
              Unit
          }
          3 -> {
              (target as androidx.lifecycle.g_2<*>).m = null
              Unit
          }
          4 -> {
              a1_2.j(target as q1_2)
          }
          5 -> {
              val database = (target as androidx.room.o_2).a
              // Outside compatibility mode this is always true.
              if (database.inCompatibilityMode()) database.`isOpenInternal$room_runtime`() else true
          }
          8 -> {
              (target as c1_2<*, *>).a()
          }
          9 -> {
              (target as EventHandler).invoke(DefaultEvent)
              Unit
          }
          10 -> {
              UploadFilesViewModel.mapMediaFile(target as MediaFile)
          }
          11 -> {
              val serializer = target as bn.c_2
              val descriptor = jk.b0_2.z(
                  "kotlinx.serialization.Polymorphic", dn.c_2.b,
                  arrayOf<dn.e_2>(),
                  UnarySwitchDispatcher(serializer, 8))
              dn.b_2(descriptor, serializer.a)
          }
          12 -> {
              val resourceFileSystem = target as bo.h_2
              val classLoader: ClassLoader = resourceFileSystem.b
              val fileSystem = resourceFileSystem.c
              val fileRoots = ArrayList<Pair<Any, ao.y_2>>()

              // Resource lookup with an empty name yields the class path roots. Only plain "file"
              // roots are kept here.
              for (url in Collections.list(classLoader.getResources(""))) {
                  if (url.protocol == "file") {
                      val file = File(url.toURI())
                      fileRoots.add(fileSystem to vt.a_2.k(file))
                  }
              }

              val jarRoots = ArrayList<Pair<Any, ao.y_2>>()

              // Jar roots are found through their manifests. Only URLs that start with "jar:file:"
              // are handled.
              for (url in Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))) {
                  val urlString = url.toString()
                  if (ym.o_2.x(urlString, "jar:file:", false)) {
                      val bangIndex: Int = ym.h_2.Q(urlString, 0, 6, "!")
                      if (bangIndex != -1) {
                          // Dropping the 4-character "jar:" prefix up to the "!" turns
                          // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" into "file:/a/b.jar". A URL
                          // without "!" is skipped.
                          val uri: URI = URI.create(urlString.substring(4, bangIndex))
                          val zipPath = vt.a_2.k(File(uri))
                          val fileHandle = fileSystem.Z(zipPath)
                          val zipFileSystem = try {
                              // search backwards for the end of central directory record
                              var scanOffset = fileHandle.size() - 22
                              if (scanOffset < 0L) {
                                  throw IOException("not a zip: size=" + fileHandle.size())
                              }
                              // The scan goes back at most 65536 bytes past the last possible
                              // start. For a 100000-byte file it runs from 99978 down to 34442.
                              // For a 100-byte file it runs from 78 down to 0.
                              val stopOffset = maxOf(scanOffset - 65536L, 0L)
                              lateinit var record: bo.f_2
                              var commentByteCount = 0
                              while (true) {
                                  val source = ao.c0_2(fileHandle.a(scanOffset))
                                  try {
                                      if (source.t() == 101010256) {
                                          val diskNumber = source.E().toInt() and 0xffff
                                          val diskWithCentralDir = source.E().toInt() and 0xffff
                                          val entryCount = (source.E().toInt() and 0xffff).toLong()
                                          // The two 16-bit entry counts must match and both disk
                                          // numbers must be 0. Anything else is rejected as a
                                          // spanned archive.
                                          if (entryCount != (source.E().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                              throw IOException("unsupported zip: spanned")
                                          }
                                          source.skip(4L)
                                          // Masked to read the 32-bit offset as unsigned.
                                          val centralDirectoryOffset = source.t().toLong() and 0xffffffffL
                                          commentByteCount = source.E().toInt() and 0xffff
                                          record = bo.f_2(entryCount, commentByteCount, centralDirectoryOffset)
                                          source.N(commentByteCount.toLong())
                                          break
                                      }
                                  } finally {
                                      source.close()
                                  }
                                  scanOffset--
                                  if (scanOffset < stopOffset) {
                                      throw IOException("not a zip: end of central directory signature not found")
                                  }
                              }

                              // a zip64 locator right before the record replaces its counts and offset
                              val zip64LocatorOffset = scanOffset - 20
                              // The locator sits 20 bytes before the record. It is checked only
                              // when it can start past offset 0.
                              if (zip64LocatorOffset > 0L) {
                                  ao.c0_2(fileHandle.a(zip64LocatorOffset)).use { locatorSource ->
                                      if (locatorSource.t() == 117853008) {
                                          val diskWithCentralDir = locatorSource.t()
                                          val zip64RecordOffset = locatorSource.A()
                                          // Only a single-disk archive is accepted: total disks 1,
                                          // central directory on disk 0.
                                          if (locatorSource.t() != 1 || diskWithCentralDir != 0) {
                                              throw IOException("unsupported zip: spanned")
                                          }
                                          ao.c0_2(fileHandle.a(zip64RecordOffset)).use { zip64Source ->
                                              val signature = zip64Source.t()
                                              if (signature != 101075792) {
                                                  throw IOException("bad zip: expected " + bo.b_2.d(101075792) + " but was " + bo.b_2.d(signature))
                                              }
                                              zip64Source.skip(12L)
                                              val diskNumber = zip64Source.t()
                                              val diskWithCentralDirStart = zip64Source.t()
                                              val entryCount = zip64Source.A()
                                              if (entryCount != zip64Source.A() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                  throw IOException("unsupported zip: spanned")
                                              }
                                              zip64Source.skip(8L)
                                              val centralDirectoryOffset = zip64Source.A()
                                              // The comment length from the end record is kept.
                                              // Only the count and offset come from the zip64
                                              // record.
                                              record = bo.f_2(entryCount, commentByteCount, centralDirectoryOffset)
                                          }
                                      }
                                  }
                              }

                              val entries = ArrayList<bo.j>()
                              ao.c0_2(fileHandle.a(record.b)).use { centralDirectorySource ->
                                  val totalEntries = record.a
                                  var entryIndex = 0L
                                  while (entryIndex < totalEntries) {
                                      val entry = bo.b_2.e(centralDirectorySource)
                                      // Every local header must come before the central directory.
                                      // One that does not fails the whole jar.
                                      if (entry.h >= record.b) {
                                          throw IOException("bad zip: local file header offset >= central directory offset")
                                      }
                                      // Entries rejected by this check are read past but left out
                                      // of the result.
                                      if (vt.a_2.g(entry.a)) {
                                          entries.add(entry)
                                      }
                                      entryIndex++
                                  }
                              }
                              ao.l0_2(zipPath, fileSystem, bo.b_2.b(entries))
                          } catch (e: Throwable) {
                              try {
                                  fileHandle.close()
                              } catch (closeError: Throwable) {
                                  e.addSuppressed(closeError)
                              }
                              throw e
                          }
                          // After a successful build, a close error is ignored so it cannot
                          // discard the finished zip file system.
                          try {
                              fileHandle.close()
                          } catch (ignored: Throwable) {
                          }
                          jarRoots.add(zipFileSystem to bo.h_2.e)
                      }
                  }
              }

              rj.n_2.P0(fileRoots, jarRoots)
          }
          14 -> {
              (target as ClickableItem).onClick.invoke()
              Unit
          }
          15 -> {
              ListDivider(FragmentCallback(target as OrdersFragment, 1))
          }
          16 -> {
              DependencyWrapper((target as OrdersComponent).dependency)
          }
          17 -> {
              (target as ProfileBonusCardView).onClick.invoke()
              Unit
          }
          18 -> {
              (target as BonusCardState).onClick.invoke()
              Unit
          }
          20 -> {
              val descriptor = target as dn.f_2
              fn.r0_2.d(descriptor, descriptor.k)
          }
          21 -> {
              (target as androidx.room.m_2).invoke(ScreenEvent)
              Unit
          }
          27 -> {
              (target as FavoritesFragment).viewModelDelegate.value.refresh()
              Unit
          }
          28 -> {
              (target as PartnerInfoBottomSheet).dismiss()
              Unit
          }
          else -> {
              // The dialog may be null. Dismissal happens only when one is present, so a missing
              // dialog is a no-op.
              val dialog = (target as DialogHost<*>).dialog as m9.e_2?
              if (dialog != null) {
                 dialog.dismiss()
              }

              Unit
          }
      }
}
