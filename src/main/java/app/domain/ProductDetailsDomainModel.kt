/*
 * Gathers a product's data into one immutable value: identity, price info, images, untyped option,
 * instruction and attribute lists, several optional bundle collections, a promo banner and an
 * obtain method. Its only method turns obtainMethod into a yes/no availability answer.
 */
package app.domain

import bundles.BundleCollectionBase

data class ProductDetailsDomainModel(

    val expiring: String?,
    val id: String,
    val amount:Int?,
    val extId: String,
    val images: List<Any>,
    val name: String,
    val productInfo: ProductInfo,
    val productDetailsExpiringList: List<Any>,
    val listOfOptions:List<Any>,
    val listInstructions:List<Any>,

    val alsoBought: BundleCollectionBase?,
    val recentlyWatched: BundleCollectionBase?,
    val profitable: BundleCollectionBase?,

    val promoBanner: PromoBanner?,

    val obtainMethod: ObtainMethod?,
    val listOfAttribute: List<Any>,

    val analogsList:BundleCollectionBase?,
    val bundles:BundleCollectionBase?,


    val linkForShare: String,
    val isImportant: Boolean,
    val canSetAsImportant: Boolean,
    val labels:List<Any>?,
    val description:String?,
    val bundleProducts:BundleCollectionBase?,
    val isBundle:Boolean
)
{

    /**
     * Returns false when obtainMethod is null, or when availableToday is 0 and the upon-request
     * entry is null or has count 0. For example, today 0 with upon-request count 3 gives true.
     */
    fun hasAvailableObtainMethod():Boolean{
        if (obtainMethod!=null){
            if(obtainMethod.availableToday==0){
                if (obtainMethod.availableUponRequest==null || obtainMethod.availableUponRequest!!.count==0){
                    return false
                }
            }

        }
        else{
            return false
        }

        return true
    }

}
