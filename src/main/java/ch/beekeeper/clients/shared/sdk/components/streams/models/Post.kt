package ch.beekeeper.clients.shared.sdk.components.streams.models
