package velrato.android.virtuagym.data.barcode
