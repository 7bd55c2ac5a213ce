/*
 * Central container that registers bindings and creates named scopes. flattenAndRegister expands a
 * list of modules, including the modules each one pulls in, then copies every module's mappings
 * and eager entries into mappingRegistry and its scope definitions into scopeStore. createScope
 * later checks against those scope definitions and stores each new scope in scopeStore under its
 * id. Both stores are created with this registry and reach back to it for its logger.
 */
package app.di3;

import app.dispatch.BitmapLruCache;

import app.search.InjectionLambda;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.sets.ViewFinder;

import app.log.Logger;
import app.log.console.ConsoleLogger;

import app.collections2.EmptySetHolder;
import app.collections2.ListUtils;

import app.report.ErrorReporter;

import app.navigation3.LogMessages;
import app.navigation3.StateObserverListener;

import app.session2.Session;

import app.di4.Binding;

import app.di2.ScopeStore;

import app.lookup.Scope;

import app.value.ValueSource;

import app.owner.ScopeOwner;

import app.beans.BeanDefinition;

public final class ServiceRegistry {

    public final ScopeStore scopeStore = new ScopeStore(this);

    public final StateObserverListener mappingRegistry = new StateObserverListener(this);

    public Logger logger;

    /**
     * Starts with a ConsoleLogger, built with 1 and given level 4; the logger field is public and
     * can be replaced later.
     */
    public ServiceRegistry() {
        new ConcurrentHashMap<>();
        Logger defaultLogger = new ConsoleLogger(1);
        defaultLogger.level = 4;
        logger = defaultLogger;
    }

    /**
     * Creates a scope under a unique id, links it to the root scope and records it, so a second
     * call with the same id fails.
     */
    public final Scope createScope(String scopeId, ValueSource declaredScope, ScopeOwner owner) {
        try {
            logger.logLazy(new InjectionLambda(23, scopeId, declaredScope));
            ScopeStore store = scopeStore;
            ConcurrentHashMap scopes = store.scopes;
            ServiceRegistry container = store.registry;
            HashSet definitions = store.scopeDefinitions;
            // An undeclared scope definition is not an error: a warning is logged and the
            // definition is added. This happens before the duplicate-id check, so it stays added
            // even when that check then throws.
            if (!definitions.contains(declaredScope)) {
                Logger containerLogger = container.logger;
                String warning = "Warning: Scope '" + declaredScope + "' not defined. Creating it";
                containerLogger.log(2, warning);
                definitions.add(declaredScope);
            }
            if (scopes.containsKey(scopeId)) {
                throw new BitmapLruCache(LogMessages.concat("Scope with id '", scopeId, "' is already created"));
            }
            Scope scope = new Scope(declaredScope, scopeId, false, container);
            // A null owner leaves whatever owner the Scope constructor set.
            if (owner != null) {
                scope.owner = owner;
            }
            scope.linkTo(store.rootScope);
            scopes.put(scopeId, scope);
            return scope;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves this method unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Walks the modules depth first, since each module's own list is put in front of the remaining
     * queue. Example: sources [A], A.log = [B, C], B and C with empty logs. The queue goes [A] →
     * [B, C] → [C] → [], and txs collects A, B and C.
     */
    public final void flattenAndRegister(List sources, boolean override) {
        Set txs = EmptySetHolder.empty;
        List queue = sources;
        while (!queue.isEmpty()) {
            Session next = (Session) ListUtils.head(queue);
            // A null head stops the whole call before any mapping or scope definition is
            // registered.
            if (next == null) {
                ErrorReporter.report("Flatten - No head element in list");
                return;
            } else {
                ArrayList pending = next.log;
                queue = queue.subList(1, queue.size());
                if (pending.isEmpty()) {
                    txs = ViewFinder.plus(txs, next);
                } else {
                    queue = ListUtils.concat(pending, (Iterable) queue);
                    txs = ViewFinder.plus(txs, next);
                }
            }
        }
        StateObserverListener registry = this.mappingRegistry;
        Iterable modules = (Iterable) txs;
        for (Session module : (Iterable<Session>) modules) {
            for (Map.Entry entry : (Set<Map.Entry>) module.mappings.entrySet()) {
                String key = (String) entry.getKey();
                Binding value = (Binding) entry.getValue();
                ServiceRegistry container = (ServiceRegistry) registry.registry;
                BeanDefinition definition = value.definition;
                ConcurrentHashMap instances = (ConcurrentHashMap) registry.instances;
                // Without override, an existing key ends the call before this mapping is stored,
                // but mappings from modules handled earlier remain. With override, the replacement
                // is logged at level 2 and then stored.
                if (instances.containsKey(key)) {
                    if (!override) {
                        com.bumptech.glide.c_2.I(value, key);
                        throw null;
                    }
                    Logger containerLogger = container.logger;
                    String message = "Override Mapping '" + key + "' with " + definition;
                    containerLogger.log(2, message);
                }
                if (container.logger.isLoggable(1)) {
                    Logger containerLogger = container.logger;
                    String message = "add mapping '" + key + "' for " + definition;
                    containerLogger.log(1, message);
                }
                instances.put(key, value);
            }
            ((HashSet) registry.eagerEntries).addAll(module.eagerEntries);
        }
        // Scope definitions are merged only after all mappings went in, so a duplicate-key failure
        // adds none of them.
        ScopeStore store = this.scopeStore;
        for (Session module : (Iterable<Session>) modules) {
            store.scopeDefinitions.addAll(module.scopeDefinitions);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
