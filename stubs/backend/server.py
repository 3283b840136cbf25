#!/usr/bin/env python3
"""Stand-in for the app's tenant backend (REST under /api/2/, the web login page and the offline
manifest) and its video call token service, keeping one small tenant in memory, seeded from seed.json beside this file.

    python3 stubs/backend/server.py --port 8080 --xmpp-host 127.0.0.1 --xmpp-port 5222
    python3 stubs/backend/server.py --self-check
"""
import argparse
import base64
import colorsys
import hashlib
import hmac
import http.client
import json
import os
import re
import secrets
import socket
import ssl
import struct
import subprocess
import sys
import tempfile
import threading
import uuid
import zlib
from datetime import datetime, timedelta, timezone
from html import escape
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
API = "/api/2/"
MANIFEST_PATH = "/forms/offline-manifest.json"


def now():
    return datetime.now(timezone.utc).replace(microsecond=0)


def iso(dt):
    return dt.strftime("%Y-%m-%dT%H:%M:%SZ") if dt else None


def parse_time(value):
    """Reads the dates the app sends: ISO 8601 with or without fraction/offset, or epoch millis."""
    if not value:
        return None
    if re.fullmatch(r"\d{10,}", value):
        return datetime.fromtimestamp(int(value) / 1000, timezone.utc)
    m = re.match(r"(\d{4}-\d{2}-\d{2})[Tt ](\d{2}:\d{2}:\d{2})(\.\d+)?(Z|[+-]\d{2}:?\d{2})?", value)
    if not m:
        raise HttpError(400, "bad date: " + value)
    dt = datetime.fromisoformat(m.group(1) + "T" + m.group(2)).replace(tzinfo=timezone.utc)
    if m.group(4) and m.group(4) != "Z":
        sign, digits = (1 if m.group(4)[0] == "+" else -1), m.group(4)[1:].replace(":", "")
        dt -= sign * timedelta(hours=int(digits[:2]), minutes=int(digits[2:]))
    return dt


def as_bool(value):
    return str(value).lower() in ("1", "true", "yes")


class HttpError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


class Tenant:
    def __init__(self, seed, xmpp_host, xmpp_port, xmpp_domain, jid_pattern, muclight_jid_pattern):
        self.lock = threading.RLock()
        self.seed = seed
        self.xmpp = dict(host=xmpp_host, port=xmpp_port, domain=xmpp_domain,
                         jid_pattern=jid_pattern, muclight_jid_pattern=muclight_jid_pattern)
        self.channel_key = base64.b64encode(secrets.token_bytes(32)).decode()
        t0 = now()
        ago = lambda item: t0 - timedelta(minutes=item.get("minutes_ago", 0))
        self.users = {u["id"]: dict(u, created=t0 - timedelta(days=30), last_login=None) for u in seed["users"]}
        self.tokens = {u["token"]: {"user_id": u["id"], "public_id": u["public_id"]} for u in seed["users"]}
        self.streams = {s["id"]: dict(s, subscribers=set(s["subscribers"]), created=t0 - timedelta(days=30))
                        for s in seed["streams"]}
        self.files, self.blobs, self.upload_policies = {}, {}, {}
        self.posts = {}
        for p in seed["posts"]:
            post = self.add_post(p["id"], p["streamid"], p["user_id"], p, ago(p))
            post.update(status=p.get("status", "published"))
            post["likes"].update(seed["likes"].get(str(p["id"]), []))
        self.comments = {c["id"]: dict(c, created=ago(c), edited=None, media=[], likes=set(), reports=set())
                         for c in seed["comments"]}
        self.ids = {"post": 1000, "comment": 1000, "notification": 1000, "file": 5000}
        self.notifications = {}
        for n in seed["notifications"]:
            self.notify(n["user_id"], n["actor"], n["type"], n["text"], n["post"], ago(n))
        self.group_chats = {g["id"]: dict(g, members=dict(g["members"])) for g in seed["group_chats"]}
        self.prompts, self.prompt_events, self.devices = seed.get("prompts", []), [], {}
        self.support_uploads, self.support_requests = {}, []

    def next_id(self, kind):
        self.ids[kind] += 1
        return self.ids[kind]

    # --- auth -------------------------------------------------------------------------------------

    def user_for_token(self, token):
        entry = self.tokens.get(token or "")
        return self.users.get(entry["user_id"]) if entry else None

    def issue_token(self, user):
        token, public_id = secrets.token_hex(20), "pub-" + secrets.token_hex(8)
        self.tokens[token] = {"user_id": user["id"], "public_id": public_id}
        user["last_login"] = now()
        return token, public_id

    def user_for_jwt(self, jwt):
        """Checks an X-BKPR-JWT-V1 value: HS256 signed with the token whose public id it names."""
        try:
            head, payload, signature = jwt.split(".")
            claims = json.loads(base64.urlsafe_b64decode(payload + "=" * (-len(payload) % 4)))
        except ValueError:
            return None
        for token, entry in self.tokens.items():
            if entry["public_id"] == claims.get("public_id"):
                expected = hmac.new(token.encode(), (head + "." + payload).encode(), hashlib.sha256).digest()
                given = base64.urlsafe_b64decode(signature + "=" * (-len(signature) % 4))
                if hmac.compare_digest(expected, given):
                    return self.users[entry["user_id"]]
        return None

    # --- views (the shapes of the DTOs the app reads) ---------------------------------------------

    def display_name(self, user):
        return f"{user['firstname']} {user['lastname']}".strip()

    def user_view(self, u):
        return {"id": u["id"], "name": u["name"], "email": u["email"], "mobile": u["mobile"],
                "display_name": self.display_name(u), "display_name_extension": u["department"],
                "firstname": u["firstname"], "lastname": u["lastname"], "role": u["role"],
                "avatar": self.avatar(u), "custom_fields": self.custom_fields(u),
                "first_login": iso(u["created"]), "last_login": iso(u["last_login"])}

    def avatar(self, u):
        return u.get("avatar") or f"{self.base}/avatars/{u['id']}.png"

    def custom_fields(self, u):
        """The tenant's profile fields with the user's values under "value", as the API gives them."""
        return [dict(f, value=u.get(f["key"])) for f in self.seed["profile_fields"]]

    def profile_view(self, u, totals=False):
        view = {"id": u["id"], "user_id": u["id"], "name": u["name"], "display_name": self.display_name(u),
                "display_name_short": u["firstname"], "display_name_extension": u["department"],
                "firstname": u["firstname"], "avatar": self.avatar(u), "is_bot": False,
                "suspended": False, "deleted": False, "created": iso(u["created"]),
                "custom_fields": self.custom_fields(u)}
        if totals:
            view.update(total_posts=sum(p["user_id"] == u["id"] for p in self.posts.values()),
                        total_comments=sum(c["user_id"] == u["id"] for c in self.comments.values()),
                        total_likes=sum(len(p["likes"]) for p in self.posts.values() if p["user_id"] == u["id"]))
        return view

    def can_write(self, stream, uid):
        writers = stream.get("writers")
        return writers is None or uid in writers or self.users[uid]["role"] == "admin"

    def stream_view(self, s, uid):
        writable = self.can_write(s, uid)
        return {"id": str(s["id"]), "name": s["name"], "description": s["description"],
                "path": self.stream_path(s), "coverimage": None, "created": iso(s["created"]),
                "highlighted_labels": s["highlighted_labels"],
                "self": {"subscribed": uid in s["subscribers"], "can_write": writable,
                         "role": "admin" if self.users[uid]["role"] == "admin" else "member"},
                "_operations": {"create_post": {}} if writable else {}}

    def stream_path(self, s):
        """The segment that the stream's links carry (/streams/<path>): its name in lower case, words joined by dashes."""
        return re.sub(r"[^a-z0-9]+", "-", s["name"].lower()).strip("-")

    def author_fields(self, uid):
        u = self.users[uid]
        return {"user_id": uid, "name": u["name"], "display_name": self.display_name(u),
                "display_name_extension": u["department"], "avatar": self.avatar(u), "profile": f"/profiles/{u['name']}"}

    def post_view(self, p, uid):
        own, admin = p["user_id"] == uid, self.users[uid]["role"] == "admin"
        summary = {}
        for reaction in p["reactions"].values():
            entry = summary.setdefault(reaction["name"], {"count": 0, "reaction": self.reaction_definition(reaction)})
            entry["count"] += 1
        mine = p["reactions"].get(uid)
        return dict(self.author_fields(p["user_id"]),
                    id=str(p["id"]), streamid=p["streamid"], title=p["title"], text=p["text"], html=None,
                    is_html=False, labels=p["labels"], media=[self.medium_view(f) for f in p["media"]],
                    files=[self.file_view(f) for f in p["files"]], links=[],
                    options=[{"id": o["id"], "text": o["text"], "vote_count": len(o["votes"]),
                              "voted": uid in o["votes"]} for o in p["options"]],
                    created=iso(p["created"]), edited=iso(p["edited"]), status=p["status"], language="en",
                    state_id=self.state_id(p), deleted=False, anonymous=False, moderated=False,
                    comments=[self.comment_view(c, uid) for c in self.post_comments(p)],
                    comment_count=len(self.post_comments(p)),
                    like_count=len(p["likes"]), liked_by_user=uid in p["likes"],
                    vote_count=sum(len(o["votes"]) for o in p["options"]),
                    voted=any(uid in o["votes"] for o in p["options"]),
                    report_count=len(p["reports"]), reported_by_user=uid in p["reports"], reportable=not own,
                    subscribed_by_user=uid in p["subscribers"], posted_by_user=own,
                    digest=1 if uid in p["favorites"] else 0, unread=uid not in p["reads"],
                    locked=p["locked"], sticky=p["sticky"], reactions_disabled=p["reactions_disabled"],
                    reactions_summary=list(summary.values()),
                    current_user_reaction=dict(self.reaction_definition(mine), id=mine["id"], user_id=uid,
                                               created_at=iso(mine["created"])) if mine else None,
                    language_information={"language": "en", "reliable": True},
                    _operations={"update": {}, "delete": {}} if own or admin else {})

    def post_comments(self, p):
        return sorted((c for c in self.comments.values() if c["postid"] == p["id"]), key=lambda c: (c["created"], c["id"]))

    def reaction_definition(self, r):
        return {"emoji": r["emoji"], "name": r["name"], "cldr_short_name": r["cldr_short_name"]}

    def state_id(self, item):
        return hashlib.sha1(f"{item.get('title', '')}|{item['text']}".encode()).hexdigest()[:12]

    def comment_view(self, c, uid):
        return dict(self.author_fields(c["user_id"]),
                    id=str(c["id"]), postid=c["postid"], text=c["text"], created=iso(c["created"]),
                    edited=iso(c["edited"]), like_count=len(c["likes"]), liked_by_user=uid in c["likes"],
                    posted_by_user=c["user_id"] == uid, reported_by_user=uid in c["reports"],
                    report_count=len(c["reports"]), reportable=c["user_id"] != uid, state_id=self.state_id(c),
                    media=[self.medium_view(f) for f in c["media"]],
                    language_information={"language": "en", "reliable": True})

    def notification_view(self, n):
        return {k: v for k, v in n.items() if k != "user_id"} | {"created": iso(n["created"]), "uri": self.base + n["uri"]}

    def file_url(self, f):
        return f"{self.base}{API}files/{f['id']}/{quote(f['name'])}"

    def medium_view(self, f):
        return {"id": str(f["id"]), "url": self.file_url(f), "name": f["name"], "size": f["size"],
                "media_type": f["media_type"], "usage_type": f["usage_type"], "status": "ready",
                "width": f.get("width"), "height": f.get("height"), "duration": f.get("duration"),
                "versions": [], "thumbnails": []}

    def file_view(self, f):
        return {"id": str(f["id"]), "url": self.file_url(f), "name": f["name"], "size": f["size"],
                "media_type": f["media_type"], "usage_type": f["usage_type"]}

    def group_chat_view(self, g, uid):
        admin = g["members"].get(uid) == "ADMIN"
        ops = ["update_title", "update_description", "update_avatar", "add_member", "leave"] if admin else ["leave"]
        return {"id": g["id"], "title": g["title"], "description": g.get("description"), "avatar": g.get("avatar"),
                "member_count": len(g["members"]), "can_claim_admin_rights": self.can_claim_admin(g, uid),
                "_operations": {op: {} for op in ops}}

    def can_claim_admin(self, g, uid):
        """A member of a group chat that has no admin left may make themselves admin."""
        return uid in g["members"] and "ADMIN" not in g["members"].values()

    def member_view(self, g, uid, member_id):
        ops = []
        if g["members"].get(uid) == "ADMIN" and member_id != uid:
            ops = ["remove", "revoke_admin" if g["members"][member_id] == "ADMIN" else "grant_admin"]
        return {"user_id": member_id, "role": g["members"][member_id], "_operations": {op: {} for op in ops}}

    def announcement_view(self):
        a = self.seed.get("announcement")
        return a and {"id": a["id"], "url": f"{self.base}/announcements/{a['id']}", "dismissible": a["dismissible"]}

    def prompt_view(self, p):
        return {"id": p["id"], "user_id": p["user_id"], "type_name": p["type_name"], "dismissible": p["dismissible"],
                "triggers": p["triggers"], "properties": {"url": f"{self.base}/prompts/{p['id']}"}}

    def tenant_view(self):
        general = self.seed["tenant"]
        return {"general": {"name": general["name"], "url": self.base, "fqdn": self.host.split(":")[0],
                            "subdomain": general["subdomain"], "support_email": general["support_email"]},
                "integrations": {"pubnub": {"subscribe_key": "sub-stub"}},
                "feature_flags": self.seed["feature_flags"], "reactions": self.seed["reactions"],
                "styling": {"color": "#3bacc0", "color_contrast": "#ffffff", "color_background": "#f0f0f0",
                            "color_background_contrast": "#3f3f3f", "color_link": "#09819f", "color_link_contrast": "#ffffff",
                            "logo": ""}, "requires_ssl": False,
                "max_file_size": 10 * 1024 * 1024, "max_photo_size": 10 * 1024 * 1024, "max_media_on_post": 50,
                "max_video_size": 250 * 1024 * 1024, "max_video_size_for_admins": 2048 * 1024 * 1024}

    # --- changes ----------------------------------------------------------------------------------

    def notify(self, user_id, actor_id, kind, text, post_id, when=None):
        if user_id == actor_id:
            return
        actor, nid = self.users[actor_id], self.next_id("notification")
        self.notifications[nid] = {"id": nid, "user_id": user_id, "text": text, "avatar": actor.get("avatar"),
                                   "profile": f"/profiles/{actor['name']}", "notification_type": kind,
                                   "created": when or now(), "opened": False, "uri": f"/posts/{post_id}",
                                   "category": "streams", "in_app": True}

    def attach(self, media):
        """Looks up registered uploads named by id in a request's media list."""
        return [self.files[int(m["id"])] for m in media or [] if str(m.get("id", "")).isdigit()
                and int(m["id"]) in self.files]

    def add_post(self, pid, stream_id, uid, body, created):
        options = [{"id": i + 1, "text": o.get("text", ""), "votes": set()} for i, o in enumerate(body.get("options") or [])]
        self.posts[pid] = dict(id=pid, streamid=stream_id, user_id=uid, title=body.get("title") or "",
                               text=body.get("text") or "", labels=list(body.get("labels") or []),
                               media=self.attach(body.get("media")), files=self.attach(body.get("files")),
                               options=options, created=created, edited=None, status="published", locked=False,
                               sticky=False, reactions_disabled=False, likes=set(), favorites=set(), reports=set(),
                               reads={uid}, subscribers={uid}, reactions={})
        return self.posts[pid]

    def create_post(self, uid, stream_id, body):
        stream = self.get(self.streams, stream_id)
        if not self.can_write(stream, uid):
            raise HttpError(403, "cannot post in this stream")
        post = self.add_post(self.next_id("post"), stream["id"], uid, body, now())
        self.announce("post", "create", post["id"], lambda u: self.post_view(post, u), uid)
        return post

    # realtime updates: stubs/pubnub at --realtime host:port delivers them; none without it
    realtime = None
    # a freemium tenant (--freemium-quota N) registers N attachments a day per user; none without it
    freemium_quota = None

    def announce(self, kind, action, item_id, view=None, actor=None):
        """Hands a recorded change to the realtime host as the app reads it, on each user's private channel (the
        client config's enc_channel) but the actor's, with the item as that user sees it."""
        if not self.realtime:
            return
        for uid in (uid for uid in self.users if uid != actor):
            message = {"type": kind, "action": action, "id": int(item_id),
                       "data": view(uid) if view else {"id": int(item_id)}, "meta_data": {}}
            body = {"sub_key": "sub-stub", "channel": f"private-{uid}", "key": self.channel_key, "message": message}
            try:
                connection = http.client.HTTPConnection(self.realtime, timeout=5)
                connection.request("POST", "/announce", json.dumps(body), {"Content-Type": "application/json"})
                connection.getresponse().read()
                connection.close()
            except OSError as e:
                sys.stderr.write(f"backend: realtime announce failed: {e!r}\n")

    def get(self, table, key):
        for k in (key, str(key)) + ((int(key),) if str(key).isdigit() else ()):
            if k in table:
                return table[k]
        raise HttpError(404, "not found")

    def own_or_admin(self, item, uid):
        if item["user_id"] != uid and self.users[uid]["role"] != "admin":
            raise HttpError(403, "not allowed")


# --- routes -------------------------------------------------------------------------------------

ROUTES = []


def route(method, pattern, auth=True):
    def register(fn):
        ROUTES.append((method, re.compile("^" + pattern + "$"), fn, auth))
        return fn
    return register


class Request:
    def __init__(self, tenant, handler, url, user, token, raw):
        self.t, self.user, self.uid, self.token, self.raw = tenant, user, user and user["id"], token, raw
        self.method, self.path, self.headers = handler.command, url.path, handler.headers
        self.query = parse_qs(url.query, keep_blank_values=True)
        body = json.loads(raw) if raw and "json" in self.headers.get("Content-Type", "") else {}
        self.body = body if isinstance(body, dict) else {}

    def q(self, name, default=None):
        return self.query.get(name, [default])[0]


def page(items, limit):
    return items[:int(limit)] if limit else items


# config and session

@route("GET", API + "config", auth=False)
def get_public_config(r):
    return r.t.tenant_view()


@route("GET", API + "config/client")
def get_client_config(r):
    x = r.t.xmpp
    pattern = lambda p: p.replace("{domain}", x["domain"])
    return {"user": r.t.user_view(r.user), "tenant": r.t.tenant_view(),
            "enc_channel": {"channel": f"private-{r.uid}", "key": r.t.channel_key},
            "xmpp": {"credentials": {"xmpp_domain": x["domain"], "username": r.uid, "secret": r.user["xmpp_secret"]},
                     "channels": {"tcp": {"host": x["host"], "port": x["port"], "requires_ssl": False}},
                     "jid_pattern": pattern(x["jid_pattern"]), "muclight_jid_pattern": pattern(x["muclight_jid_pattern"]),
                     "requires_ssl": False},
            "user_tracking_properties": [{"key": "role", "value": r.user["role"]}]}


@route("POST", API + "login")
def renew_credentials(r):
    token, public_id = r.t.issue_token(r.user)
    return {"token": token, "public_id": public_id, "domain_name": r.t.host, "https": False,
            "user_display_name": r.t.display_name(r.user), "tenant_name": r.t.seed["tenant"]["name"],
            "last_logged_in_timestamp": int(now().timestamp() * 1000)}


@route("POST", API + "logout")
def logout(r):
    r.t.tokens.pop(r.token, None)
    r.t.devices.pop(r.q("deviceid"), None)
    return {}


@route("(GET|POST)", API + "token/check", auth=False)
def check_token(r):
    status = "valid" if r.user else "invalid"
    return {"token_status": status, "status": status}


@route("PUT", API + "devices")
def register_device(r):
    r.t.devices[r.body.get("id") or r.body.get("token")] = dict(r.body, user_id=r.uid)
    return {}


@route("GET", API + "status")
def get_status(r):
    unread = sum(not n["opened"] for n in r.t.notifications.values() if n["user_id"] == r.uid)
    return {"id": 0, "notifications": unread, "unread_messages": 0, "update": r.t.seed.get("update"), "announcement": r.t.announcement_view()}


@route("GET", API + "sync")
def get_sync(r):
    mine = sorted((n for n in r.t.notifications.values() if n["user_id"] == r.uid), key=lambda n: n["created"], reverse=True)
    return {"synced_at": iso(now()), "notifications": [r.t.notification_view(n) for n in mine], "posts": [], "comments": []}


# users and profiles

@route("GET", API + "users/me")
def get_me(r):
    return r.t.user_view(r.user)


@route("PUT", API + "users/me")
def update_me(r):
    for key in ("email", "mobile", "firstname", "lastname", "avatar"):
        if r.body.get(key) is not None:
            r.user[key] = r.body[key]
    editable = {f["key"] for f in r.t.seed["profile_fields"] if f["editable"]}
    for field in r.body.get("custom_fields") or []:
        if field.get("key") in editable:
            r.user[field["key"]] = field.get("value")
    return r.t.user_view(r.user)


@route("PUT", API + "users/me/password")
def update_password(r):
    old = r.body.get("old_password", r.body.get("current_password"))
    new = r.body.get("new_password", r.body.get("password"))
    if old is not None and old != r.user["password"]:
        raise HttpError(400, "wrong current password")
    if not new:
        raise HttpError(400, "new password missing")
    r.user["password"] = new
    return {}


@route("POST", API + "users")
def create_user(r):
    if r.user["role"] != "admin":
        raise HttpError(403, "only admins create users")
    name = r.body.get("name") or (r.body.get("email") or "").split("@")[0]
    if not name or any(u["name"] == name for u in r.t.users.values()):
        raise HttpError(400, "name missing or taken")
    uid = str(max(int(k) for k in r.t.users) + 1)
    r.t.users[uid] = {"id": uid, "name": name, "password": secrets.token_hex(6), "firstname": r.body.get("firstname") or name,
                      "lastname": r.body.get("lastname") or "", "role": "member", "email": r.body.get("email"),
                      "mobile": r.body.get("mobile"), "department": "", "token": None, "public_id": None,
                      "xmpp_secret": secrets.token_hex(8), "created": now(), "last_login": None}
    r.t.streams[1]["subscribers"].add(uid)
    return r.t.user_view(r.t.users[uid])


@route("POST", API + r"users/([^/]+)/send_instructions")
def invite_user(r, user_id):
    r.t.get(r.t.users, user_id)["invited"] = iso(now())
    return {}


@route("GET", API + "profiles")
def list_profiles(r):
    users = sorted(r.t.users.values(), key=lambda u: r.t.display_name(u))
    if r.q("user_ids") is not None:
        wanted = r.q("user_ids").split(",")
        users = [u for u in users if u["id"] in wanted]
    if r.q("q"):
        users = [u for u in users if r.q("q").lower() in (r.t.display_name(u) + " " + u["name"]).lower()]
    return page([r.t.profile_view(u) for u in users][int(r.q("offset") or 0):], r.q("limit"))


@route("GET", API + "profiles/suggest")
def suggest_profiles(r):
    q = (r.q("q") or "").lower()
    return [{"key": u["name"], "value": r.t.display_name(u), "extension": u["department"], "avatar": r.t.avatar(u)}
            for u in r.t.users.values() if q in (r.t.display_name(u) + " " + u["name"]).lower()
            and (u["id"] != r.uid or as_bool(r.q("include_self")))]


@route("GET", API + r"profiles/([^/]+)")
def get_profile(r, name_or_id):
    user = next((u for u in r.t.users.values() if name_or_id in (u["id"], u["name"])), None)
    if not user:
        raise HttpError(404, "no such profile")
    return {"user": r.t.profile_view(user, as_bool(r.q("include_totals"))),
            "self": {"is_me": user["id"] == r.uid, "is_managed_by_me": r.user["role"] == "admin",
                     "beekeeper_permissions": {"onboarding": r.user["role"] == "admin"}}}


# streams and posts

@route("GET", API + "streams")
def list_streams(r):
    return {"streams": [r.t.stream_view(s, r.uid) for s in r.t.streams.values()]}


@route("GET", API + r"streams/(\d+)")
def get_stream(r, sid):
    return r.t.stream_view(r.t.get(r.t.streams, sid), r.uid)


@route("(POST|DELETE)", API + r"streams/(\d+)/subscribe")
def subscribe_stream(r, sid):
    stream = r.t.get(r.t.streams, sid)
    (stream["subscribers"].add if r.method == "POST" else stream["subscribers"].discard)(r.uid)
    r.t.announce("stream", "update", stream["id"], lambda u: r.t.stream_view(stream, u))
    return r.t.stream_view(stream, r.uid)


@route("GET", API + r"streams/(\d+)/labels/suggest")
def suggest_labels(r, sid):
    stream, q = r.t.get(r.t.streams, sid), (r.q("q") or "").lower()
    labels = set(stream["highlighted_labels"]).union(*(p["labels"] for p in r.t.posts.values() if p["streamid"] == stream["id"]))
    return [{"key": label, "value": label} for label in sorted(labels) if label.lower().startswith(q)]


@route("GET", API + r"streams/(\d+)/posts")
def list_posts(r, sid):
    stream = r.t.get(r.t.streams, sid)
    statuses = json.loads(r.q("filter")).get("status", ["published"]) if r.q("filter") else ["published"]
    posts = [p for p in r.t.posts.values() if p["streamid"] == stream["id"] and p["status"] in statuses]
    if r.q("labels"):
        posts = [p for p in posts if set(r.q("labels").split(",")) & set(p["labels"])]
    if r.q("before"):
        posts = [p for p in posts if p["created"] < parse_time(r.q("before"))]
    if r.q("after"):
        posts = [p for p in posts if p["created"] > parse_time(r.q("after"))]
    posts.sort(key=lambda p: p["created"], reverse=True)
    return {"posts": [r.t.post_view(p, r.uid) for p in page(posts, r.q("limit"))]}


@route("POST", API + r"streams/(\d+)/posts")
def create_post(r, sid):
    return r.t.post_view(r.t.create_post(r.uid, sid, r.body), r.uid)


@route("POST", API + "streams/posts")
def create_posts(r):
    return [r.t.post_view(r.t.create_post(r.uid, sid, r.body.get("post") or {}), r.uid) for sid in r.body.get("stream_ids", [])]


@route("GET", API + r"posts/(\d+)")
def get_post(r, pid):
    return r.t.post_view(r.t.get(r.t.posts, pid), r.uid)


@route("PUT", API + r"posts/(\d+)")
def update_post(r, pid):
    post = r.t.get(r.t.posts, pid)
    r.t.own_or_admin(post, r.uid)
    for key in ("title", "text", "labels", "locked", "sticky", "reactions_disabled"):
        if key in r.body:
            post[key] = r.body[key]
    if "media" in r.body:
        post["media"] = r.t.attach(r.body["media"])
    if "title" in r.body or "text" in r.body:
        post["edited"] = now()
    r.t.announce("post", "update", post["id"], lambda u: r.t.post_view(post, u), r.uid)
    return r.t.post_view(post, r.uid)


@route("DELETE", API + r"posts/(\d+)")
def delete_post(r, pid):
    post = r.t.get(r.t.posts, pid)
    r.t.own_or_admin(post, r.uid)
    r.t.posts.pop(post["id"])
    r.t.announce("post", "delete", post["id"], actor=r.uid)
    return {}


@route("POST", API + r"(posts|comments)/(\d+)/kill")
def kill(r, kind, item_id):
    if r.user["role"] != "admin":
        raise HttpError(403, "only admins")
    table = r.t.posts if kind == "posts" else r.t.comments
    table.pop(r.t.get(table, item_id)["id"])
    r.t.announce(kind[:-1], "delete", item_id, actor=r.uid)
    return {}


@route("(POST|DELETE)", API + r"posts/(\d+)/(like|favorite|subscribe|report)")
def toggle_post_mark(r, pid, mark):
    post = r.t.get(r.t.posts, pid)
    marks = post[{"like": "likes", "favorite": "favorites", "subscribe": "subscribers", "report": "reports"}[mark]]
    if r.method == "POST":
        if mark == "like" and r.uid not in marks:
            r.t.notify(post["user_id"], r.uid, "liked_your_post", f"{r.t.display_name(r.user)} likes your post", post["id"])
        marks.add(r.uid)
    else:
        marks.discard(r.uid)
    return r.t.post_view(post, r.uid)


@route("GET", API + r"posts/(\d+)/likes")
def post_likes(r, pid):
    return [r.t.profile_view(r.t.users[uid]) for uid in sorted(r.t.get(r.t.posts, pid)["likes"])]


@route("POST", API + r"posts/(\d+)/vote/(\d+)")
def vote(r, pid, option_id):
    post = r.t.get(r.t.posts, pid)
    if not any(o["id"] == int(option_id) for o in post["options"]):
        raise HttpError(404, "no such option")
    for option in post["options"]:
        (option["votes"].add if option["id"] == int(option_id) else option["votes"].discard)(r.uid)
    return r.t.post_view(post, r.uid)


@route("POST", API + r"posts/(\d+)/move")
def move_post(r, pid):
    post = r.t.get(r.t.posts, pid)
    r.t.own_or_admin(post, r.uid)
    target = r.t.get(r.t.streams, next(r.body[k] for k in ("streamid", "stream_id", "streamId") if k in r.body))
    if not r.t.can_write(target, r.uid):
        raise HttpError(403, "cannot post in this stream")
    post["streamid"] = target["id"]
    r.t.announce("post", "update", post["id"], lambda u: r.t.post_view(post, u), r.uid)
    return r.t.post_view(post, r.uid)


@route("GET", API + r"posts/(\d+)/move_destinations")
def move_destinations(r, pid):
    post = r.t.get(r.t.posts, pid)
    return {"streams": [r.t.stream_view(s, r.uid) for s in r.t.streams.values()
                        if s["id"] != post["streamid"] and r.t.can_write(s, r.uid)]}


@route("POST", API + r"posts/(\d+)/duplicate")
def duplicate_post(r, pid):
    post = r.t.get(r.t.posts, pid)
    copies = [r.t.create_post(r.uid, sid, {"title": post["title"], "text": post["text"], "labels": post["labels"]})
              for sid in r.body.get("stream_ids", [])]
    return [{"id": c["id"], "streamid": str(c["streamid"])} for c in copies]


@route("POST", API + r"posts/([\d,]+)/read")
def mark_read(r, pids):
    for pid in pids.split(","):
        r.t.get(r.t.posts, pid)["reads"].add(r.uid)
    return {"status": "ok"}


@route("GET", API + r"posts/(\d+)/suggested_comments")
def suggested_comments(r, pid):
    post = r.t.get(r.t.posts, pid)
    author = r.t.users[post["user_id"]]["firstname"]
    topic = post["title"] or post["text"].split(".")[0]
    return {"suggestions": [f"Thanks for sharing, {author}!", f"Great news: {topic}", "Count me in."]}


@route("PUT", API + r"posts/(\d+)/reaction")
def react(r, pid):
    post = r.t.get(r.t.posts, pid)
    if post["reactions_disabled"]:
        raise HttpError(403, "reactions are disabled")
    known = {d["name"]: d for d in r.t.seed["reactions"]}
    definition = known.get(r.body.get("name")) or next((d for d in known.values() if d["emoji"] == r.body.get("emoji")), None)
    if not definition:
        raise HttpError(400, "unknown reaction")
    post["reactions"][r.uid] = dict(definition, id=f"{post['id']}-{r.uid}", created=now())
    r.t.notify(post["user_id"], r.uid, "reacted_to_your_post", f"{r.t.display_name(r.user)} reacted to your post", post["id"])
    return r.t.post_view(post, r.uid)


@route("DELETE", API + r"posts/(\d+)/reaction")
def unreact(r, pid):
    post = r.t.get(r.t.posts, pid)
    post["reactions"].pop(r.uid, None)
    return r.t.post_view(post, r.uid)


@route("GET", API + r"posts/(\d+)/reactions")
def list_reactions(r, pid):
    post, before = r.t.get(r.t.posts, pid), parse_time(r.q("before"))
    items = sorted(((uid, x) for uid, x in post["reactions"].items() if (not r.q("emoji") or x["emoji"] == r.q("emoji"))
                    and (not before or x["created"] < before)), key=lambda e: e[1]["created"], reverse=True)
    limit = int(r.q("limit") or 20)
    return {"has_more": len(items) > limit,
            "reactions": [dict(r.t.reaction_definition(x), created_at=iso(x["created"]),
                               user={k: v for k, v in r.t.profile_view(r.t.users[uid]).items()
                                     if k in ("id", "avatar", "display_name", "display_name_extension", "suspended", "deleted")})
                          for uid, x in items[:limit]]}


# comments

@route("GET", API + r"posts/(\d+)/comments")
def list_comments(r, pid):
    comments = r.t.post_comments(r.t.get(r.t.posts, pid))
    if r.q("after"):
        ids = [str(c["id"]) for c in comments]
        comments = comments[ids.index(r.q("after")) + 1:] if r.q("after") in ids else []
    return [r.t.comment_view(c, r.uid) for c in page(comments, r.q("limit"))]


@route("POST", API + r"posts/(\d+)/comments")
def create_comment(r, pid):
    post = r.t.get(r.t.posts, pid)
    if post["locked"]:
        raise HttpError(403, "post is locked")
    cid = r.t.next_id("comment")
    r.t.comments[cid] = {"id": cid, "postid": post["id"], "user_id": r.uid, "text": r.body.get("text", ""),
                         "uuid": r.body.get("uuid"), "media": r.t.attach(r.body.get("media")), "created": now(),
                         "edited": None, "likes": set(), "reports": set()}
    r.t.notify(post["user_id"], r.uid, "commented_on_your_post", f"{r.t.display_name(r.user)} commented on your post", post["id"])
    for uid in post["subscribers"] - {post["user_id"]}:
        r.t.notify(uid, r.uid, "also_commented_on_post", f"{r.t.display_name(r.user)} also commented on a post you follow", post["id"])
    r.t.announce("comment", "create", cid, lambda u: r.t.comment_view(r.t.comments[cid], u), r.uid)
    r.t.announce("post", "update", post["id"], lambda u: r.t.post_view(post, u), r.uid)
    return r.t.comment_view(r.t.comments[cid], r.uid)


@route("PUT", API + r"comments/(\d+)")
def update_comment(r, cid):
    comment = r.t.get(r.t.comments, cid)
    r.t.own_or_admin(comment, r.uid)
    comment.update(text=r.body.get("text", comment["text"]), media=r.t.attach(r.body.get("media")), edited=now())
    r.t.announce("comment", "update", comment["id"], lambda u: r.t.comment_view(comment, u), r.uid)
    return r.t.comment_view(comment, r.uid)


@route("DELETE", API + r"comments/(\d+)")
def delete_comment(r, cid):
    comment = r.t.get(r.t.comments, cid)
    r.t.own_or_admin(comment, r.uid)
    r.t.comments.pop(comment["id"])
    r.t.announce("comment", "delete", comment["id"], actor=r.uid)
    if comment["postid"] in r.t.posts:
        r.t.announce("post", "update", comment["postid"], lambda u: r.t.post_view(r.t.posts[comment["postid"]], u), r.uid)
    return {}


@route("(POST|DELETE)", API + r"comments/(\d+)/(like|report)")
def toggle_comment_mark(r, cid, mark):
    comment = r.t.get(r.t.comments, cid)
    marks = comment["likes" if mark == "like" else "reports"]
    (marks.add if r.method == "POST" else marks.discard)(r.uid)
    return r.t.comment_view(comment, r.uid)


@route("GET", API + r"comments/(\d+)/likes")
def comment_likes(r, cid):
    return [r.t.profile_view(r.t.users[uid]) for uid in sorted(r.t.get(r.t.comments, cid)["likes"])]


# translations: no translation engine here, the text comes back tagged with the target language

@route("GET", API + r"translations/(post|comment)/(\d+)")
def translate(r, kind, item_id):
    item = r.t.get(r.t.posts if kind == "post" else r.t.comments, item_id)
    language = r.q("language") or "en"
    tag = lambda text: f"[{language}] {text}" if text else text
    view = {"id": item["id"], "state_id": r.t.state_id(item), "language": language, "text": tag(item["text"])}
    if kind == "post":
        view.update(title=tag(item["title"]), html=None)
    return view


# chat message translations: the text is read, as the asking user, from the chat stand-in's archive (MAM by
# stanza id) and comes back tagged like the post translations; they need the user's consent first

def archived_chat_message(t, user, peer, stanza_id):
    x = t.xmpp
    stream = ("<?xml version='1.0'?><stream:stream to='%s' xmlns='jabber:client' "
              "xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>" % x["domain"])
    plain = base64.b64encode(("\0%s\0%s" % (user["id"], user["xmpp_secret"])).encode()).decode()
    form = "".join("<field var='%s'><value>%s</value></field>" % f for f in
                   (("FORM_TYPE", "urn:xmpp:mam:2"), ("from_id", stanza_id), ("to_id", stanza_id)))
    steps = [(stream, "</stream:features>"),
             ("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>%s</auth>" % plain, "<success"),
             (stream, "</stream:features>"),
             ("<iq type='set' id='bind'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></iq>", "</iq>"),
             ("<iq type='set' id='mam' to='%s'><query xmlns='urn:xmpp:mam:2' queryid='t'>"
              "<x xmlns='jabber:x:data' type='submit'>%s</x></query></iq>" % (peer, form), "<fin")]
    with socket.create_connection((x["host"], x["port"]), timeout=10) as sock:
        for send, until in steps:
            sock.sendall(send.encode())
            data = b""
            while until.encode() not in data:
                chunk = sock.recv(65536)
                if not chunk:
                    raise HttpError(502, "chat server closed the connection")
                data += chunk
    found = re.search(r"<body(?:\s[^>]*)?>(.*?)</body>", data.decode(), re.S)
    if not found:
        raise HttpError(404, "message not found")
    return found.group(1).replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", '"').replace("&amp;", "&")


@route("GET", API + r"chats/(users|groups)/([^/]+)/messages/([^/]+)/translation")
def translate_chat_message(r, kind, chat_id, stanza_id):
    if "inline_translations" not in r.user.get("consents", set()):
        raise HttpError(428, "consent required")
    pattern = r.t.xmpp["jid_pattern" if kind == "users" else "muclight_jid_pattern"]
    peer = pattern.format(user_id=chat_id, group_chat_id=chat_id, domain=r.t.xmpp["domain"])
    language = r.q("language") or "en"
    return {"translated_body": f"[{language}] {archived_chat_message(r.t, r.user, peer, stanza_id)}"}


@route("POST", API + "users/me/consents")
def add_consent(r):
    r.user.setdefault("consents", set()).add(r.body.get("type"))
    return {}


# notifications, prompts, navigation extensions, artifacts

@route("GET", API + "notifications")
def list_notifications(r):
    items = [n for n in r.t.notifications.values() if n["user_id"] == r.uid]
    if r.q("before"):
        items = [n for n in items if n["created"] < parse_time(r.q("before"))]
    items.sort(key=lambda n: n["created"], reverse=True)
    return [r.t.notification_view(n) for n in page(items, r.q("limit"))]


@route("GET", API + "notifications/count")
def notification_count(r):
    return {"unread_notifications_count": sum(not n["opened"] for n in r.t.notifications.values() if n["user_id"] == r.uid)}


@route("PUT", API + r"notification/(\d+)/opened")
def open_notification(r, nid):
    notification = r.t.get(r.t.notifications, nid)
    if notification["user_id"] != r.uid:
        raise HttpError(404, "not found")
    notification["opened"] = True
    return {}


@route("POST", API + "notifications/opened")
def open_all_notifications(r):
    for n in r.t.notifications.values():
        if n["user_id"] == r.uid:
            n["opened"] = True
    return {}


@route("GET", API + "prompts")
def list_prompts(r):
    done = {e["prompt_id"] for e in r.t.prompt_events if e["user_id"] == r.uid}
    return {"prompts": [r.t.prompt_view(p) for p in r.t.prompts if p["user_id"] == r.uid and p["id"] not in done]}


@route("POST", API + "prompts/events")
def add_prompt_event(r):
    prompt_id = r.body.get("prompt_id") or r.body.get("promptId") or r.body.get("id")
    r.t.prompt_events.append({"prompt_id": prompt_id, "event": r.body.get("event"), "user_id": r.uid})
    return {}


# help-desk requests (the app's support stand-in posts here)

@route("POST", "/support/uploads", auth=False)
def support_upload(r):
    token = "upload-" + secrets.token_hex(8)
    r.t.support_uploads[token] = {"filename": r.q("filename"), "media_type": r.headers.get("Content-Type"), "size": len(r.raw)}
    return 201, json.dumps({"token": token}), "application/json"


@route("POST", "/support/requests", auth=False)
def support_request(r):
    if not r.body.get("subject") or not r.body.get("description"):
        raise HttpError(422, "subject and description are required")
    if any(token not in r.t.support_uploads for token in r.body.get("uploads", [])):
        raise HttpError(422, "unknown upload token")
    request_id = len(r.t.support_requests) + 1
    r.t.support_requests.append(dict(r.body, id=request_id))
    return 201, json.dumps({"id": request_id}), "application/json"


@route("GET", API + "navigation_extensions")
def navigation_extensions(r):
    def absolute(path):
        return r.t.base + path if (path or "").startswith("/") else path
    return [dict(n, url=absolute(n.get("url")), icon=absolute(n.get("icon"))) for n in r.t.seed["navigation_extensions"]]


@route("GET", API + r"artifacts/([^/]+)")
def get_artifact(r, artifact_id):
    artifact = next((a for a in r.t.seed["artifacts"] if a["id"] == artifact_id), None)
    if not artifact:
        raise HttpError(404, "no such artifact")
    return {"name": artifact["name"], "type": artifact["type"],
            "metadata": {"url": f"{r.t.base}/artifacts/{artifact_id}", "mimeType": "application/vnd.folder"}}


# group chats

def member_chat(r, gid, admin=False):
    chat = r.t.get(r.t.group_chats, gid)
    if r.uid not in chat["members"] or (admin and chat["members"][r.uid] != "ADMIN"):
        raise HttpError(403, "not allowed in this chat")
    return chat


@route("GET", API + "chats/groups")
def list_group_chats(r):
    wanted = (r.q("ids") or "").split(",")
    return {"chats": [r.t.group_chat_view(g, r.uid) for g in r.t.group_chats.values()
                      if g["id"] in wanted and r.uid in g["members"]]}


@route("POST", API + "chats/groups")
def create_group_chat(r):
    gid = "g-" + uuid.uuid4().hex[:8]
    members = {m["user_id"]: "MEMBER" for m in r.body.get("members", []) if m.get("user_id") in r.t.users}
    r.t.group_chats[gid] = {"id": gid, "title": r.body.get("title") or "", "description": None,
                            "avatar": r.body.get("avatar"), "members": dict(members, **{r.uid: "ADMIN"})}
    return r.t.group_chat_view(r.t.group_chats[gid], r.uid)


@route("PUT", API + r"chats/groups/([^/]+)")
def update_group_chat(r, gid):
    chat = member_chat(r, gid, admin=True)
    for key in ("title", "description", "avatar"):
        if key in r.body:
            chat[key] = r.body[key]
    return r.t.group_chat_view(chat, r.uid)


@route("GET", API + r"chats/groups/([^/]+)/members")
def list_group_chat_members(r, gid):
    chat = member_chat(r, gid)
    return {"members": [r.t.member_view(chat, r.uid, m) for m in chat["members"]]}


@route("POST", API + r"chats/groups/([^/]+)/members")
def add_group_chat_member(r, gid):
    chat, user_id = member_chat(r, gid, admin=True), r.body.get("user_id")
    r.t.get(r.t.users, user_id)
    chat["members"][user_id] = r.body.get("role") or "MEMBER"
    return r.t.member_view(chat, r.uid, user_id)


@route("PUT", API + r"chats/groups/([^/]+)/members/([^/]+)")
def update_group_chat_member(r, gid, user_id):
    claim = user_id == r.uid and r.body.get("role") == "ADMIN" and r.t.can_claim_admin(r.t.get(r.t.group_chats, gid), r.uid)
    chat = member_chat(r, gid, admin=not claim)
    if user_id not in chat["members"]:
        raise HttpError(404, "not a member")
    chat["members"][user_id] = r.body.get("role") or "MEMBER"
    return r.t.member_view(chat, r.uid, user_id)


@route("DELETE", API + r"chats/groups/([^/]+)/members/([^/]+)")
def remove_group_chat_member(r, gid, user_id):
    chat = member_chat(r, gid, admin=user_id != r.uid)
    if chat["members"].pop(user_id, None) is None:
        raise HttpError(404, "not a member")
    return {}


@route("GET", r"/chat-server/rooms/([^/]+)", auth=False)
def chat_server_room(r, gid):
    """Asked by the chat server (stubs/xmpp): who is in a group chat's room."""
    return {"members": sorted(r.t.get(r.t.group_chats, gid)["members"])}


# files: upload token -> multipart upload (S3-like reply with the key) -> registration -> download

def multipart_parts(content_type, raw):
    boundary = re.search(r'boundary="?([^";]+)"?', content_type).group(1).encode()
    for chunk in raw.split(b"--" + boundary)[1:-1]:
        head, _, data = chunk[2:].partition(b"\r\n\r\n")
        name = re.search(rb'name="([^"]*)"', head)
        filename = re.search(rb'filename="([^"]*)"', head)
        yield name.group(1).decode() if name else None, filename.group(1).decode() if filename else None, data[:-2]


@route("GET", API + r"files(/[^?]*)?/(upload|upload_token|token|upload/token)")
def get_upload_token(r, type_path, _):
    key = f"{r.uid}/{uuid.uuid4().hex}"
    policy = secrets.token_urlsafe(24)
    media_type = r.q("media_type") or r.q("mime_type") or r.q("mediaType") or "application/octet-stream"
    r.t.upload_policies[policy] = {"key": key, "user_id": r.uid, "media_type": media_type,
                                   "usage_type": r.q("type") or r.q("usage_type") or next(
                                       (s for s in (type_path or "").split("/") if s and s not in ("upload", "token")),
                                       "attachment_file"), "expires": now() + timedelta(hours=1)}
    return {"upload_url": f"{r.t.base}/uploads", "additional_form_data": [
        {"name": "key", "value": key}, {"name": "policy", "value": policy}, {"name": "Content-Type", "value": media_type}]}


@route("POST", "/uploads", auth=False)
def upload(r):
    fields, data, filename = {}, None, None
    for name, part_filename, part_data in multipart_parts(r.headers.get("Content-Type", ""), r.raw):
        if name == "file":
            data, filename = part_data, part_filename
        else:
            fields[name] = part_data.decode()
    grant = r.t.upload_policies.pop(fields.get("policy", ""), None)
    if not grant or grant["key"] != fields.get("key") or grant["expires"] < now() or data is None:
        return 403, "<Error><Code>AccessDenied</Code></Error>", "application/xml"
    r.t.blobs[grant["key"]] = dict(grant, data=data, filename=filename)
    return 201, (f"<PostResponse><Location>{r.t.base}/uploads/{grant['key']}</Location><Bucket>stub</Bucket>"
                 f"<Key>{grant['key']}</Key></PostResponse>"), "application/xml"


@route("GET", r"/uploads/(.+)", auth=False)
def get_upload(r, key):
    blob = r.t.blobs.get(key)
    if not blob:
        raise HttpError(404, "no such upload")
    return 200, blob["data"], blob["media_type"]


@route("POST", API + r"files(/[^/]+)?")
def register_upload(r, type_segment):
    blob = r.t.blobs.get(r.body.get("key") or "")
    if not blob or blob["user_id"] != r.uid:
        raise HttpError(400, "unknown upload key")
    if r.t.freemium_quota is not None and sum(f["owner"] == r.uid and f["created"].date() == now().date()
                                              for f in r.t.files.values()) >= r.t.freemium_quota:
        raise HttpError(400, "Maximum number of attachments reached today")
    fid = r.t.next_id("file")
    usage_type = (type_segment or "").strip("/") or r.q("type") or blob["usage_type"]
    r.t.files[fid] = {"id": fid, "key": blob["key"], "owner": r.uid, "name": r.body.get("name") or blob["filename"] or "file",
                      "size": r.body.get("size") or len(blob["data"]), "usage_type": usage_type,
                      "media_type": r.body.get("media_type") or r.body.get("mime_type") or r.body.get("mimeType") or blob["media_type"],
                      "width": r.body.get("width"), "height": r.body.get("height"), "duration": r.body.get("duration"),
                      "created": now()}
    return r.t.medium_view(r.t.files[fid])


@route("POST", API + r"files/([^/]+)/mark-for-deletion")
def mark_for_deletion(r, file_id):
    file = r.t.get(r.t.files, file_id)
    if file["owner"] != r.uid:
        raise HttpError(403, "not your file")
    file["marked_for_deletion"] = True
    return {}


@route("GET", API + r"files/(\d+)(/.*)?", auth="jwt")
def download(r, file_id, _name):
    file = r.t.get(r.t.files, file_id)
    return 302, "", "text/plain", {"Location": f"{r.t.base}/uploads/{file['key']}"}


# users' pictures: the URL that avatar() names serves the user's uploaded picture where the user set one, else a plain
# square of one colour per user

def solid_png(rgb, size=64):
    chunk = lambda kind, data: struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress((b"\0" + bytes(rgb) * size) * size)) + chunk(b"IEND", b""))


@route("GET", r"/avatars/(\d+)\.png", auth=False)
def avatar_image(r, user_id):
    user = r.t.get(r.t.users, user_id)
    if user.get("avatar"):
        return 302, "", "text/plain", {"Location": user["avatar"]}
    # hues a golden section apart for consecutive ids
    return 200, solid_png(round(c * 255) for c in colorsys.hsv_to_rgb(int(user_id) * 0.382 % 1, 0.6, 0.8)), "image/png"


@route("GET", r"/artifacts/([^/]+)", auth=False)
def artifact_page(r, artifact_id):
    artifact = next((a for a in r.t.seed["artifacts"] if a["id"] == artifact_id), None)
    if not artifact:
        raise HttpError(404, "no such artifact")
    return 200, f"<!doctype html><html><body><h1>{artifact['name']}</h1><p>This folder is empty.</p></body></html>", "text/html"


# pages the app opens in its web views: the announcement (with the seed's update, its link starts the app's upgrade),
# a user's prompt (its links end in the actions the app intercepts), the home tab, the search, the notification settings,
# Information's legal pages, the offline forms' blank page with its service worker

def info_page(title, text, links, form=""):
    anchors = "".join(f'<p><a href="{href}">{label}</a></p>' for label, href in links)
    return 200, f"<!doctype html><html><body><h1>{title}</h1>{form}<p>{text}</p>{anchors}</body></html>", "text/html"


@route("GET", r"/announcements/([^/]+)", auth=False)
def announcement_page(r, announcement_id):
    a = r.t.seed.get("announcement") or {}
    if a.get("id") != announcement_id:
        raise HttpError(404, "no such announcement")
    links = [("Update", "beekeeper://upgrade")] if r.t.seed.get("update") else []
    return info_page(a["title"], a["text"], links + ([("Close", "beekeeper://announcement-dismiss")] if a["dismissible"] else []))


@route("GET", r"/prompts/([^/]+)", auth=False)
def prompt_page(r, prompt_id):
    p = next((p for p in r.t.prompts if p["id"] == prompt_id), None)
    if not p:
        raise HttpError(404, "no such prompt")
    action = lambda event: f"/__user-prompts/trigger/?event={event}&prompt-id={prompt_id}"
    return info_page(p["title"], p["text"], [("Done", action("completed"))]
                     + ([("Not now", action("dismissed"))] if p["dismissible"] else []))


@route("GET", "/(?:home|my-home)")
def home_page(r):
    """The home tab (/my-home with the home screen v2 flag): the user's streams, each linked with its labels."""
    links = []
    for s in (s for s in r.t.streams.values() if r.uid in s["subscribers"]):
        path = f"/streams/{r.t.stream_path(s)}"
        links += [(s["name"], path)] + [(f"{s['name']}: {label}", f"{path}/labels/{quote(label)}") for label in s["highlighted_labels"]]
    return info_page(r.t.seed["tenant"]["name"], f"Welcome, {r.user['firstname']}. Your streams:", links)


@route("GET", "/search")
def search_page(r):
    """The tenant's search: a search field and, for a query, the published posts that match it and, with no scope
    (scope=post searches posts only), the people, each linked as the app opens it."""
    query, scope = r.q("query", "").strip(), r.q("scope", "")
    found = lambda text: bool(query) and query.lower() in text.lower()
    posts = sorted((p for p in r.t.posts.values() if p["status"] == "published" and found(p["title"] + " " + p["text"])),
                   key=lambda p: p["created"], reverse=True)
    people = sorted((u for u in r.t.users.values() if not scope and found(r.t.display_name(u) + " " + u["name"])),
                    key=r.t.display_name)
    links = ([(escape(p["title"] or p["text"], quote=False), f"/posts/{p['id']}") for p in posts]
             + [(escape(r.t.display_name(u), quote=False), f"/profiles/{u['name']}") for u in people])
    form = (f'<form method="get" action="/search"><input type="search" name="query" value="{escape(query)}">'
            + (f'<input type="hidden" name="scope" value="{escape(scope)}">' if scope else "") + '<button type="submit">Search</button></form>')
    if not query:
        text = "Search posts" + ("." if scope else " and people.")
    else:
        text = f"{'Results' if links else 'No results'} for {escape(query)}."
    return info_page("Search", text, links, form)


@route("GET", "/settings/notifications", auth=False)
def notification_settings_page(r):
    """Loaded without the user's token (the app sends none with it)."""
    return info_page("Notification settings", "You are notified of new posts in the streams you follow and of comments on your posts.", [])


LEGAL_PAGES = {"fairplay": "Fair play rules", "terms-of-service": "Terms of service", "privacy-policy": "Privacy policy"}


@route("GET", "/(fairplay|terms-of-service|privacy-policy)", auth=False)
def legal_page(r, name):
    return info_page(LEGAL_PAGES[name], f"The {LEGAL_PAGES[name].lower()} of {r.t.seed['tenant']['name']}.", [])


@route("GET", "/forms/blank.html", auth=False)
def forms_blank_page(r):
    return 200, "<!doctype html><html><head><title>Forms</title></head><body></body></html>", "text/html"


@route("GET", "/forms/sw.js", auth=False)
def forms_service_worker(r):
    return 200, SERVICE_WORKER, "application/javascript"


# The offline forms' service worker: answers /forms/ requests from the network, keeping each answer in a cache that
# answers instead while the device is offline.
SERVICE_WORKER = """const CACHE = "forms-offline";
self.addEventListener("fetch", (event) => {
  if (!new URL(event.request.url).pathname.startsWith("/forms/")) return;
  event.respondWith(fetch(event.request).then((response) => {
    const copy = response.clone();
    caches.open(CACHE).then((cache) => cache.put(event.request, copy));
    return response;
  }).catch(() => caches.match(event.request)));
});
"""


# offline manifest (tenant root, fetched with the tenant's token)

@route("GET", MANIFEST_PATH)
def offline_manifest(r):
    manifest = {"data": ["/forms/data/forms.json"], "assets": [], "manifests": []}
    etag = '"' + hashlib.sha1(json.dumps(manifest).encode()).hexdigest()[:16] + '"'
    if r.headers.get("If-None-Match") == etag:
        return 304, "", "application/json", {"ETag": etag}
    return 200, json.dumps(manifest), "application/json", {"ETag": etag}


@route("GET", "/forms/data/forms.json")
def offline_forms(r):
    return {"forms": [{"id": "f-1", "title": "Shift handover", "fields": ["Notes"]}]}


# call token service (the app's call token host, JwtNetworkClient): a token for the video call client of the user

@route("POST", r"/\.netlify/functions/hello-world", auth=False)
def call_token(r):
    b64 = lambda data: base64.urlsafe_b64encode(json.dumps(data).encode()).rstrip(b"=").decode()
    unsigned = b64({"alg": "HS256", "typ": "JWT"}) + "." + b64({"user_id": str(r.body["payload"]["user_id"])})
    signature = hmac.new(r.t.channel_key.encode(), unsigned.encode(), hashlib.sha256).digest()
    return {"token": unsigned + "." + base64.urlsafe_b64encode(signature).rstrip(b"=").decode()}


# web login (shown in the app's WebView; ends in the redirect AuthenticatorActivity reads)

LOGIN_PAGE = """<!doctype html><html><head><meta charset="utf-8"><title>Log in - {tenant}</title></head>
<body><h1>{tenant}</h1><p>{error}</p>
<form method="post" action="/login">
<label>Username <input name="username" autocomplete="username" value="{username}"></label>
<label>Password <input name="password" type="password" autocomplete="current-password"></label>
<input type="hidden" name="sso" value="{sso}"><button type="submit">Log in</button>
</form></body></html>"""


@route("GET", "/login", auth=False)
def login_page(r):
    return 200, LOGIN_PAGE.format(tenant=r.t.seed["tenant"]["name"], error="", sso=r.q("sso") or "", username=""), "text/html"


@route("GET", r"/quick-login/([^/]+)", auth=False)
def quick_login_page(r, user_id):
    """The admin's QR onboarding link: the login page for that user."""
    user = r.t.get(r.t.users, user_id)
    return 200, LOGIN_PAGE.format(tenant=r.t.seed["tenant"]["name"], error="", sso="", username=user["name"]), "text/html"


@route("POST", "/login", auth=False)
def login_submit(r):
    form = {k: v[0] for k, v in parse_qs(r.raw.decode()).items()}
    user = next((u for u in r.t.users.values() if u["name"] == form.get("username")
                 and u["password"] == form.get("password")), None)
    if not user:
        page_html = LOGIN_PAGE.format(tenant=r.t.seed["tenant"]["name"], error="Wrong username or password.", sso="", username="")
        return 401, page_html, "text/html"
    token, public_id = r.t.issue_token(user)
    return 302, "", "text/plain", {"Location": f"beekeeper://login/{r.t.host}/{token}/{public_id}"}


# --- single sign-on with the app's secure token exchange (the identity provider's part): the app opens
# /sso?bkpr-external=true&bkpr-secure-exchange=true with its RSA public key appended as bkpr-secure-exchange-key;
# a signed-in user is sent back to <app id>://loginv2/<header>.<payload>.<signature>, the payload being
# {fqdn, t, tpi} encrypted for that key (RSA-OAEP, SHA-1), as the app decrypts it ---

SSO_APP_ID = "ch.beekeeper.app"
SSO_PAGE = """<!doctype html><html><head><meta charset="utf-8"><title>Single sign-on - {tenant}</title></head>
<body><h1>{tenant}</h1><p>{error}</p>
<form method="post" action="/sso">
<label>Username <input name="username"></label><label>Password <input name="password" type="password"></label>
<input type="hidden" name="key" value="{key}"><button type="submit">Sign in</button>
</form></body></html>"""


@route("GET", "/sso", auth=False)
def sso_page(r):
    return 200, SSO_PAGE.format(tenant=r.t.seed["tenant"]["name"], error="", key=r.q("bkpr-secure-exchange-key", "")), "text/html"


@route("POST", "/sso", auth=False)
def sso_submit(r):
    form = {k: v[0] for k, v in parse_qs(r.raw.decode()).items()}
    user = next((u for u in r.t.users.values() if u["name"] == form.get("username")
                 and u["password"] == form.get("password")), None)
    if not user:
        return 401, SSO_PAGE.format(tenant=r.t.seed["tenant"]["name"], error="Wrong username or password.",
                                    key=form.get("key", "")), "text/html"
    token, public_id = r.t.issue_token(user)
    claims = json.dumps({"fqdn": r.t.host.split(":")[0], "t": token, "tpi": public_id}).encode()
    with tempfile.NamedTemporaryFile("wb", suffix=".pem") as key:
        key.write(base64.b64decode(form["key"]))
        key.flush()
        encrypted = subprocess.run(["openssl", "pkeyutl", "-encrypt", "-pubin", "-inkey", key.name,
                                    "-pkeyopt", "rsa_padding_mode:oaep"], input=claims, capture_output=True, check=True).stdout
    header = base64.urlsafe_b64encode(b'{"alg":"RSA-OAEP"}').decode().rstrip("=")
    jwt = f"{header}.{quote(base64.b64encode(encrypted).decode(), safe='')}.stub"
    return 302, "", "text/plain", {"Location": f"{SSO_APP_ID}://loginv2/{jwt}"}


# --- HTTP plumbing ------------------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    tenant = None

    def log_message(self, fmt, *args):
        if not self.server.quiet:
            sys.stderr.write("backend: " + fmt % args + "\n")

    def handle_any(self):
        t = self.tenant
        url = urlsplit(self.path)
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        try:
            with t.lock:
                t.host = self.headers.get("Host") or f"127.0.0.1:{self.server.server_port}"
                t.base = ("https://" if isinstance(self.connection, ssl.SSLSocket) else "http://") + t.host
                result = self.dispatch(t, url, raw)
        except HttpError as e:
            result = e.status, json.dumps({"error": e.message, "status": e.status}), "application/json"
        except (ValueError, KeyError, StopIteration, TypeError) as e:
            result = 400, json.dumps({"error": f"bad request: {e!r}", "status": 400}), "application/json"
        if not isinstance(result, tuple):
            result = 200, json.dumps(result), "application/json"
        status, body, content_type, headers = (result + ({},))[:4]
        data = body if isinstance(body, bytes) else body.encode()
        self.send_response(status)
        text = content_type.startswith(("text/", "application/json", "application/xml"))
        self.send_header("Content-Type", content_type + ("; charset=utf-8" if text else ""))
        self.send_header("Content-Length", str(len(data)))
        for key, value in headers.items():
            self.send_header(key, value)
        self.end_headers()
        self.wfile.write(data)

    def dispatch(self, t, url, raw):
        path_allowed = False
        for method, pattern, fn, auth in ROUTES:
            match = pattern.match(url.path)
            if not match:
                continue
            path_allowed = True
            if not re.fullmatch(method, self.command):
                continue
            authorization = self.headers.get("Authorization", "")
            token = authorization[len("Token "):].strip() if authorization.startswith("Token ") else None
            user = t.user_for_token(token)
            if not user and auth == "jwt" and self.headers.get("X-BKPR-JWT-V1"):
                user = t.user_for_jwt(self.headers["X-BKPR-JWT-V1"])
            if auth and not user:
                raise HttpError(401, "missing or invalid token")
            return fn(Request(t, self, url, user, token, raw), *match.groups())
        raise HttpError(405 if path_allowed else 404, f"no route for {self.command} {url.path}")

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_any

    # https for the tenant host: the device's proxy opens a tunnel with CONNECT, in which the same
    # handler serves the requests over TLS with the certificate that --tls-cert names
    def do_CONNECT(self):
        if not self.server.tls:
            return self.send_error(405, "no https here: start with --tls-cert")
        self.send_response(200, "Connection established")
        self.end_headers()
        self.close_connection = True
        with self.server.tls.wrap_socket(self.connection, server_side=True) as tunnel:
            type(self)(tunnel, self.client_address, self.server)


def make_server(port, seed_path, xmpp_host, xmpp_port, xmpp_domain, jid_pattern, muclight_jid_pattern, quiet=False,
                tls_cert=None):
    with open(seed_path, encoding="utf-8") as f:
        seed = json.load(f)
    handler = type("TenantHandler", (Handler,), {"tenant": Tenant(seed, xmpp_host, xmpp_port, xmpp_domain,
                                                                  jid_pattern, muclight_jid_pattern)})
    server = ThreadingHTTPServer(("127.0.0.1", port), handler)
    server.quiet = quiet
    server.tls = tls_cert and tls_context(tls_cert)
    return server


def tls_context(cert_path):
    """Writes a new self-signed certificate for the tenant hosts (*.devtenant.example) to cert_path."""
    key_path = cert_path + ".key"
    subprocess.run(["openssl", "req", "-x509", "-newkey", "ec", "-pkeyopt", "ec_paramgen_curve:prime256v1", "-nodes",
                    "-days", "30", "-subj", "/CN=devtenant.example", "-keyout", key_path, "-out", cert_path,
                    "-addext", "subjectAltName=DNS:*.devtenant.example,DNS:devtenant.example"],
                   check=True, capture_output=True)
    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(cert_path, key_path)
    return context


def self_check():
    """Starts a server on a free port and walks through the app's main calls once."""
    import urllib.error
    import urllib.request

    server = make_server(0, os.path.join(HERE, "seed.json"), "127.0.0.1", 5222, "localhost",
                         "{user_id}@{domain}", "{group_chat_id}@muclight.{domain}", quiet=True)
    threading.Thread(target=server.serve_forever, daemon=True).start()
    base = f"http://127.0.0.1:{server.server_port}"

    class NoRedirect(urllib.request.HTTPRedirectHandler):
        def redirect_request(self, *args):
            return None

    opener = urllib.request.build_opener(NoRedirect)

    def call(method, path, body=None, token=None, content_type="application/json"):
        data = body if isinstance(body, bytes) else (json.dumps(body).encode() if body is not None else None)
        req = urllib.request.Request(base + path, data=data, method=method)
        if data is not None:
            req.add_header("Content-Type", content_type)
        if token:
            req.add_header("Authorization", "Token " + token)
        try:
            with opener.open(req) as resp:
                return resp.status, resp.read(), resp.headers
        except urllib.error.HTTPError as e:
            return e.code, e.read(), e.headers

    status, _, headers = call("POST", "/login", b"username=ben&password=ben-pass", content_type="application/x-www-form-urlencoded")
    assert status == 302 and headers["Location"].startswith("beekeeper://login/127.0.0.1:"), (status, headers)
    token = headers["Location"].split("/")[4]
    assert call("GET", API + "users/me", token="wrong")[0] == 401
    jsn = lambda *a, **k: json.loads(call(*a, **k)[1])
    assert jsn("GET", API + "config/client", token=token)["xmpp"]["channels"]["tcp"]["port"] == 5222
    created = jsn("POST", API + "streams/1/posts", {"title": "Hi", "text": "New post", "labels": [], "media": [],
                                                    "options": None, "streamid": 1}, token=token)
    feed = jsn("GET", API + "streams/1/posts?labels=&limit=20", token="token-anna")["posts"]
    assert feed[0]["id"] == created["id"] and feed[0]["unread"], feed[0]
    assert jsn("POST", API + f"posts/{created['id']}/like", token="token-anna")["like_count"] == 1
    comment = jsn("POST", API + f"posts/{created['id']}/comments", {"text": "Nice", "uuid": "u1", "media": []}, token="token-anna")
    assert [c["id"] for c in jsn("GET", API + f"posts/{created['id']}/comments?limit=10", token=token)] == [comment["id"]]
    assert jsn("POST", API + f"posts/{created['id']},102/read", token="token-anna")["status"] == "ok"
    assert not jsn("GET", API + f"posts/{created['id']}", token="token-anna")["unread"]
    notes = jsn("GET", API + "notifications?limit=10", token=token)
    call("PUT", API + f"notification/{notes[0]['id']}/opened", token=token)
    assert jsn("GET", API + "notifications?limit=10", token=token)[0]["opened"]
    grant = jsn("GET", API + "files/attachment_image/upload?media_type=image/png", token=token)
    form = {f["name"]: f["value"] for f in grant["additional_form_data"]}
    boundary, png = "stubboundary", b"\x89PNG\r\n\x1a\n\x00\xff--stub"
    parts = [f'--{boundary}\r\nContent-Disposition: form-data; name="{k}"\r\n\r\n{v}\r\n' for k, v in form.items()]
    body = ("".join(parts) + f'--{boundary}\r\nContent-Disposition: form-data; name="file"; filename="a.png"\r\n'
            "Content-Type: image/png\r\n\r\n").encode() + png + f"\r\n--{boundary}--\r\n".encode()
    status, reply, _ = call("POST", "/uploads", body, content_type=f"multipart/form-data; boundary={boundary}")
    key = re.search(r"<Key>(.*)</Key>", reply.decode()).group(1)
    medium = jsn("POST", API + "files/attachment_image", {"name": "a.png", "key": key, "size": 7}, token=token)
    status, _, headers = call("GET", urlsplit(medium["url"]).path, token=token)
    assert status == 302 and call("GET", urlsplit(headers["Location"]).path)[1] == png
    server.shutdown()
    print("self-check passed")


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's tenant backend")
    parser.add_argument("--port", type=int, default=8080)
    parser.add_argument("--seed", default=os.path.join(HERE, "seed.json"))
    parser.add_argument("--xmpp-host", default="127.0.0.1")
    parser.add_argument("--xmpp-port", type=int, default=5222)
    parser.add_argument("--xmpp-domain", default="localhost")
    parser.add_argument("--jid-pattern", default="{user_id}@{domain}")
    parser.add_argument("--muclight-jid-pattern", default="{group_chat_id}@muclight.{domain}")
    parser.add_argument("--quiet", action="store_true")
    parser.add_argument("--tls-cert", help="also serve https through CONNECT, with a new certificate written here")
    parser.add_argument("--realtime", help="host:port of stubs/pubnub, which gets the changes to announce")
    parser.add_argument("--freemium-quota", type=int, help="a freemium tenant: this many attachments a day per user")
    parser.add_argument("--self-check", action="store_true")
    args = parser.parse_args()
    if args.self_check:
        return self_check()
    server = make_server(args.port, args.seed, args.xmpp_host, args.xmpp_port, args.xmpp_domain,
                         args.jid_pattern, args.muclight_jid_pattern, args.quiet, args.tls_cert)
    server.RequestHandlerClass.tenant.realtime = args.realtime
    server.RequestHandlerClass.tenant.freemium_quota = args.freemium_quota
    if args.freemium_quota is not None:
        server.RequestHandlerClass.tenant.seed["feature_flags"]["freemium"] = True
    print(f"backend listening on http://127.0.0.1:{server.server_port}", flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
