#!/usr/bin/env python3
"""Stand-in for the realtime messaging host (PubNub) that RealTimeUpdateService reaches through the served PubNub Java
SDK: the subscribe long poll (GET /v2/subscribe/{sub_key}/{channels}/0 with tt, answered {t: {t, r}, m: [...]}), the
time call that the SDK's reconnection polls (/time/0) and presence leave, state in memory.

The SDK calls its default host over https: as the device's HTTPS proxy, this answers a CONNECT to that host with TLS
under a certificate for it (made with openssl at --certificate if that file is missing), which the device trusts.

stubs/backend hands it each change that it announces (POST /announce {sub_key, channel, key, message}); the message is
encrypted as the app decrypts it (AES-CBC with the channel's key from the client config and the app's fixed IV, in
Base64) and delivered to the channel's subscribers.

    python3 stubs/pubnub/server.py --port 8090 --certificate /tmp/pubnub.pem
"""
import argparse
import base64
import json
import os
import re
import ssl
import subprocess
import sys
import tempfile
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HOST = re.compile(r"(?:[\w-]+\.)*pndsn\.com:443")
POLL_SECONDS = 280
IV = b"0123456789012345"


# --- AES (encryption only, FIPS-197) ---------------------------------------------------------------------------------

def xtime(a):
    return ((a << 1) ^ 0x11B) if a & 0x80 else a << 1


def gmul(a, b):
    product = 0
    while b:
        product, a, b = product ^ (a if b & 1 else 0), xtime(a), b >> 1
    return product


def rotl8(x, s):
    return ((x << s) | (x >> (8 - s))) & 0xFF


INVERSE = [0] + [next(b for b in range(1, 256) if gmul(a, b) == 1) for a in range(1, 256)]
SBOX = [b ^ rotl8(b, 1) ^ rotl8(b, 2) ^ rotl8(b, 3) ^ rotl8(b, 4) ^ 0x63 for b in INVERSE]


def round_keys(key):
    nk = len(key) // 4
    words, rcon = [list(key[4 * i:4 * i + 4]) for i in range(nk)], 1
    for i in range(nk, 4 * (nk + 7)):
        word = words[i - 1]
        if i % nk == 0:
            word = [SBOX[b] for b in word[1:] + word[:1]]
            word[0] ^= rcon
            rcon = xtime(rcon)
        elif nk > 6 and i % nk == 4:
            word = [SBOX[b] for b in word]
        words.append([a ^ b for a, b in zip(words[i - nk], word)])
    return [sum(words[4 * r:4 * r + 4], []) for r in range(nk + 7)]


def encrypt_block(keys, block):
    state = [b ^ k for b, k in zip(block, keys[0])]
    for n, key in enumerate(keys[1:], 1):
        state = [SBOX[state[(i + 4 * (i % 4)) % 16]] for i in range(16)]  # SubBytes and ShiftRows (columns of 4)
        if n < len(keys) - 1:
            state = [xtime(c[r]) ^ xtime(c[(r + 1) % 4]) ^ c[(r + 1) % 4] ^ c[(r + 2) % 4] ^ c[(r + 3) % 4]
                     for c in (state[j:j + 4] for j in range(0, 16, 4)) for r in range(4)]
        state = [b ^ k for b, k in zip(state, key)]
    return state


def encrypt(key, text):
    """AES-CBC with PKCS#7 padding and the app's IV, Base64: what the app's DeprecatedEncryption decrypts."""
    keys, data = round_keys(key), text.encode()
    data += bytes([16 - len(data) % 16]) * (16 - len(data) % 16)
    previous, out = list(IV), bytearray()
    for i in range(0, len(data), 16):
        previous = encrypt_block(keys, [a ^ b for a, b in zip(data[i:i + 16], previous)])
        out += bytes(previous)
    return base64.b64encode(bytes(out)).decode()


# --- channels --------------------------------------------------------------------------------------------------------

class Hub:
    def __init__(self):
        self.changed = threading.Condition()
        self.messages = []  # (timetoken, sub_key, channel, payload), oldest first

    @staticmethod
    def now():
        return time.time_ns() // 100

    def publish(self, sub_key, channel, payload):
        with self.changed:
            timetoken = max(self.now(), self.messages[-1][0] + 1 if self.messages else 0)
            self.messages.append((timetoken, sub_key, channel, payload))
            self.changed.notify_all()
            return timetoken

    def poll(self, sub_key, channels, since):
        """The messages of the channels after the timetoken, waiting for some up to POLL_SECONDS."""
        deadline = time.monotonic() + POLL_SECONDS
        with self.changed:
            while True:
                found = [m for m in self.messages if m[0] > since and m[1] == sub_key and m[2] in channels]
                left = deadline - time.monotonic()
                if found or left <= 0:
                    return found, max([since] + [m[0] for m in found])
                self.changed.wait(left)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stdout.write("pubnub: " + fmt % args + "\n")
        sys.stdout.flush()

    def reply(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_CONNECT(self):
        if not HOST.fullmatch(self.path):
            self.close_connection = True
            return self.reply(502, {"error": "only the realtime host is served here"})
        self.send_response(200, "Connection established")
        self.end_headers()
        try:
            with self.server.tls.wrap_socket(self.connection, server_side=True) as tls:
                Handler(tls, self.client_address, self.server)
        except (ssl.SSLError, OSError) as e:
            self.log_message("TLS: %r", e)
        self.close_connection = True

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        parts = [unquote(p) for p in url.path.strip("/").split("/")]
        if parts[:2] == ["v2", "subscribe"] and len(parts) == 5:
            sub_key, channels = parts[2], set(parts[3].split(","))
            since = int(query.get("tt") or 0)
            if since == 0:  # the first call of a subscription learns where the channels stand
                return self.reply(200, {"t": {"t": str(Hub.now()), "r": 1}, "m": []})
            found, last = self.server.hub.poll(sub_key, channels, since)
            return self.reply(200, {"t": {"t": str(last), "r": 1}, "m": [
                {"a": "1", "f": 0, "c": channel, "d": payload, "k": sub_key, "p": {"t": str(timetoken), "r": 1}}
                for timetoken, _, channel, payload in found]})
        if parts == ["time", "0"]:
            return self.reply(200, [Hub.now()])
        if parts[:2] == ["v2", "presence"] and parts[-1] == "leave":
            return self.reply(200, {"status": 200, "message": "OK", "action": "leave", "service": "Presence"})
        self.reply(404, {"error": "no route for " + url.path})

    def do_POST(self):
        if urlsplit(self.path).path != "/announce":
            return self.reply(404, {"error": "no route"})
        body = json.loads(self.rfile.read(int(self.headers.get("Content-Length") or 0)))
        payload = encrypt(base64.b64decode(body["key"]), json.dumps(body["message"]))
        self.reply(200, [1, "Sent", str(self.server.hub.publish(body["sub_key"], body["channel"], payload))])


def tls_context(certificate):
    if not os.path.exists(certificate):
        subprocess.run(["openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1",
                        "-nodes", "-days", "30", "-subj", "/CN=*.pndsn.com", "-addext", "subjectAltName=DNS:*.pndsn.com",
                        "-keyout", certificate + ".key", "-out", certificate], check=True, capture_output=True)
        with open(certificate + ".key") as key, open(certificate, "a") as out:
            out.write(key.read())
        os.remove(certificate + ".key")
    context = ssl.create_default_context(ssl.Purpose.CLIENT_AUTH)
    context.load_cert_chain(certificate)
    return context


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the realtime messaging host")
    parser.add_argument("--port", type=int, default=8090)
    parser.add_argument("--certificate", default=os.path.join(tempfile.gettempdir(), "pubnub-host.pem"),
                        help="PEM certificate and key for the host (made if missing); the device trusts it")
    args = parser.parse_args()
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    server.hub, server.tls = Hub(), tls_context(args.certificate)
    print(f"pubnub listening on http://127.0.0.1:{server.server_port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    sys.exit(main())
