package velrato.android.activity_core.domain.db.activity
