/*
 * Each call delegates to a lambda that builds a new PurchasesModel over
 * PurchasesDefaults.defaultList.
 */
package app.offers

import app.purchaselist.PurchasesDefaults
import app.purchaselist.PurchasesModel

object PurchasesFactory : () -> PurchasesModel by { PurchasesModel(PurchasesDefaults.defaultList) }
