/*
 * Empty interface that NoteOverviewFragment implements; it declares no methods.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.note.overview.view

interface NoteOverviewView
