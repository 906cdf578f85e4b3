package velrato.android.common.data.api.jsonModel

/**
 * Marks a model that the web API sends or receives as JSON; the mappers take only these.
 */
interface JsonModel
