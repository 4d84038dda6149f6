// Decompiler-made name: mention.IncidentMentionViewModel (MelnoZoFragment) is the built melnozo.MelnoZoViewModel.
package mention

typealias IncidentMentionViewModel = melnozo.MelnoZoViewModel
