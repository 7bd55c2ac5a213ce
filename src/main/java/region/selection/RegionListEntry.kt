package region.selection

/** A row of the region selection list: a [RegionItem] or the [EmptyRegions] notice. */
abstract class RegionListEntry

/** The single row shown when no region matches the search. */
object EmptyRegions : RegionListEntry()
