/*
 * Tree-node mixin that supplies a local provider and resolves keyed values by searching ancestor
 * nodes. readLocal climbs the parents within each host, then continues from the parent host's
 * chain tail. At each resolver it asks the provider through i and reads with u on the first match.
 * With no match it invokes the key's default factory.
 */
package app.modifier;

import app.ui.transform.ModifierNode;

import checks.Checks;

import lambdas.Lambda0;

import animation.ScanStateHolder;

import multivalue.ObjectVector;

import nodes.DelegatingNode;
import nodes.HostNode;
import app.layout.ModuleConfig;
import nodes.NodeUtils;
import nodes.TailNode;
import nodes.TreeNode;

public interface ModifierLocalResolver extends TreeNode {
	default android.support.v4.media.session.a_2 getProvider() {
		// The default provider rejects every key, so resolvers that keep it are passed over during
		// lookup.
		return DefaultModifierLocalProvider.INSTANCE;
	}

	// Walks up the ancestors for the nearest provider of the key; falls back to the key's default.
	default Object readLocal(ScanStateHolder key) {
		ModifierNode node = (ModifierNode) this;
		// Lookup requires an attached node. The search starts at the parent, so this node's own
		// provider is never consulted.
		if (!node.node.attached) {
			Checks.raiseError("ModifierLocal accessed from an unattached node");
		}
		if (!node.node.attached) {
			Checks.raiseCheckFailure("visitAncestors called on an unattached node");
		}

		ModifierNode it2 = node.node.parent;
		HostNode it2melement = NodeUtils.requireHost(this);

		while (it2melement != null) {
			// A host whose head lacks bit 32 in aggregateKindSet is skipped entirely; within a
			// host, only ancestors with bit 32 in kindSet are examined.
			if ((((ModifierNode) it2melement.chain.head).aggregateKindSet & 32) != 0) {
				for (; it2 != null; it2 = it2.parent) {
					if ((it2.kindSet & 32) != 0) {
						ModifierNode it = it2;
						ObjectVector stack = null;

						while (it != null) {
							if (it instanceof ModifierLocalResolver) {
								ModifierLocalResolver n = (ModifierLocalResolver) it;
								if (n.getProvider().i(key)) {
									return n.getProvider().u(key);
								}
							} else if ((it.kindSet & 32) != 0 && it instanceof DelegatingNode) {
								ModifierNode delegateNode = ((DelegatingNode) it).delegate;
								int count = 0;

								// Delegates carrying bit 32 are collected. A single one is entered
								// directly; with two or more, the first and the rest all go onto a
								// stack created with capacity 16. For example, chain A, B, C with
								// A and C marked pushes A and C.
								for (; delegateNode != null; delegateNode = delegateNode.next) {
									if ((delegateNode.kindSet & 32) != 0) {
										++count;
										if (count == 1) {
											it = delegateNode;
										} else {
											if (stack == null) {
												stack = new ObjectVector(new ModifierNode[16]);
											}

											if (it != null) {
												stack.add(it);
												it = null;
											}

											stack.add(delegateNode);
										}
									}
								}

								if (count == 1) {
									continue;
								}
							}

							it = NodeUtils.popOrNull(stack);
						}
					}
				}
			}

			it2melement = it2melement.getParentHost();
			if (it2melement != null) {
				ModuleConfig chain = it2melement.chain;
				if (chain != null) {
					it2 = (TailNode) chain.tail;
					continue;
				}
			}

			it2 = null;
		}

		return ((Lambda0) key.defaultFactory).invoke();
	}
}
