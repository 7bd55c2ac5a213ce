package domain

import app.path.j
import cb.k_2
import ia.f_2
import java.io.IOException
import java.io.InterruptedIOException
import java.net.IDN
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import vc.d_2

class DomainRules(@JvmField val database: k_2) {
    fun registrableDomain(domain: String): String? {
        val unicodeDomain = IDN.toUnicode(domain)
        val domainLabels = unicodeDomain.splitDomain()

        // Load the lists once; later callers wait until the first load has finished.
        val listRead = database.a_4 as AtomicBoolean
        if (!listRead.get() && listRead.compareAndSet(false, true)) {
            var interrupted = false
            try {
                while (true) {
                    try {
                        database.U()
                        break
                    } catch (e: InterruptedIOException) {
                        Thread.interrupted() // Clear the flag and retry; it is restored afterwards.
                        interrupted = true
                    } catch (e: IOException) {
                        database.e = e
                        break
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        } else {
            try {
                (database.b as CountDownLatch).await()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
        if ((database.c as j?) == null) {
            val error = IllegalStateException("Unable to load ${database.f as String?} resource.")
            error.initCause(database.e as IOException?)
            throw error
        }

        val domainLabelsUtf8 = Array<j>(domainLabels.size) { d_2.f(domainLabels[it]) }

        // Look for an exact match, starting at the leftmost label.
        var rule: String? = null
        for (i in domainLabelsUtf8.indices) {
            rule = f_2.f(database.c as j, domainLabelsUtf8, i)
            if (rule != null) break
        }

        // Look for a wildcard match, replacing the labels up to the searched one with the wildcard.
        var wildcardMatch: String? = null
        if (domainLabelsUtf8.size > 1) {
            val labelsWithWildcard = domainLabelsUtf8.clone()
            for (labelIndex in 0 until labelsWithWildcard.size - 1) {
                labelsWithWildcard[labelIndex] = WILDCARD_BYTES
                wildcardMatch = f_2.f(database.c as j, labelsWithWildcard, labelIndex)
                if (wildcardMatch != null) break
            }
        }

        // Exception rules are only looked up after a wildcard match.
        var exception: String? = null
        if (wildcardMatch != null) {
            for (labelIndex in 0 until domainLabelsUtf8.size - 1) {
                exception = f_2.f(database.d as j, domainLabelsUtf8, labelIndex)
                if (exception != null) break
            }
        }

        val splitRule = when {
            exception != null -> "!$exception".split('.') // An exception rule matches.
            rule != null || wildcardMatch != null -> { // Either a normal or wildcard rule matched.
                val ruleLabels = (rule?.split('.') ?: listOf())
                val wildcardLabels = (wildcardMatch?.split('.') ?: listOf())
                when {
                    ruleLabels.size > wildcardLabels.size -> ruleLabels // The longer match wins.
                    else -> wildcardLabels
                }
            }
            else -> WILDCARD_RULE // No rule matched.
        }

        // The whole domain is covered by the rule.
        if (domainLabels.size == splitRule.size && splitRule[0][0] != '!') {
            return null
        }

        val domainRegistry: Int = when {
            splitRule[0][0] == '!' -> { // Exception rule.
                domainLabels.size - splitRule.size
            }
            else -> { // Normal rule or wildcard rule.
                domainLabels.size - (splitRule.size + 1)
            }
        }

        return domain.splitDomain().asSequence().drop(domainRegistry).joinToString(".")
    }

    companion object {
        // The wildcard label "*".
        @JvmField
        val WILDCARD_BYTES = j(byteArrayOf(42))
        @JvmField
        val WILDCARD_RULE: List<String> = listOf("*")
        @JvmField
        val INSTANCE = DomainRules(k_2(7))

        @JvmStatic
        fun String.splitDomain(): List<String> {
            val labels = split('.')
            return if (labels.last() == "") labels.dropLast(1) else labels
        }
    }
}
