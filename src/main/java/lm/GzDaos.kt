package lm

import androidx.room.Dao

// The DAOs of program B's GzDatabase (com.quarovex.db), one a table group of its migrations. No code
// calls a query on them yet, so they hold no members; add each query as a caller comes in.

@Dao
interface ICitiesDao

@Dao
interface IPharmaciesDao

@Dao
interface IStoresDao

@Dao
interface IBasketDao

@Dao
interface IStoresServicesDao

@Dao
interface ISearchRequestDao

@Dao
interface IClientStateDao

@Dao
interface ISuggestionsDao

@Dao
interface IOffersDao

@Dao
interface IRemindsDao
