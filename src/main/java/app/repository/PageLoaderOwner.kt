package app.repository

/**
 * A repository that the paging sources load their pages from (the orders repository); callers
 * cast it to the concrete repository for its calls.
 */
interface PageLoaderOwner
