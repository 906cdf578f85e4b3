package velrato.android.features.connections.domain.model.healthconnect
