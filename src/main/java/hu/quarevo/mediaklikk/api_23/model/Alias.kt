package hu.quarevo.mediaklikk.api_23.model
